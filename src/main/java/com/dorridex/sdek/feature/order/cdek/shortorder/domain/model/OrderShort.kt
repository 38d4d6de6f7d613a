package com.dorridex.sdek.feature.order.cdek.shortorder.domain.model

import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider
import com.dorridex.sdek.feature.order.common.track.domain.model.TrackOrderData
import java.time.LocalDate

/**
 * A tracked order in short, as the orders list shows it; the carrier's name and logo are set for
 * a third-party order only.
 */
data class OrderShort(
    override val id: String,
    override val trackingNumber: String,
    override val statusCode: String,
    val orderInfoProvider: OrderInfoProvider,
    val customTitle: String?,
    val fromTo: String?,
    val plannedDeliveryDate: LocalDate?,
    val safeDeal: Boolean,
    val deliveryServiceName: String?,
    val deliveryServiceLogo: String?
) : TrackOrderData
