package com.obmeza.sdek.feature.order.thirdparty.track.domain.model

import com.dorridex.sdek.feature.order.common.track.domain.model.TrackOrderData
import java.time.LocalDate

/**
 * A stored order that another carrier delivers; the service's name and logo may be unknown.
 */
data class ThirdPartyOrderData(
    override val id: String,
    override val trackingNumber: String,
    override val statusCode: String,
    val fromTo: String?,
    val plannedDeliveryDate: LocalDate?,
    val deliveryServiceName: String?,
    val deliveryServiceLogo: String?
) : TrackOrderData
