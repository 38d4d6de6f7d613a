/*
 * Server answer for tracked orders and its mapping to OrderShort. The mapping tolerates missing
 * fields: strings become empty, and the id falls back to the tracking number. A null or unknown
 * provider counts as Cdek, an unparseable date becomes null, and a missing safeDeal becomes false.
 */
package com.dorridex.sdek.feature.order.cdek.track.impl.data.api.model

import androidx.annotation.Keep
import com.dorridex.sdek.feature.order.cdek.shortorder.domain.model.OrderShort
import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider
import java.time.LocalDate

@Keep
data class TrackOrdersDto(
    val orders: List<OrderShortDto>?
)

/**
 * An order's tracking info as the server sends it; provider is "CDEK" or "THIRD_PARTY", the date
 * is ISO (yyyy-MM-dd).
 */
@Keep
data class OrderShortDto(
    val id: String?,
    val trackingNumber: String?,
    val provider: String?,
    val statusCode: String?,
    val customTitle: String?,
    val fromTo: String?,
    val plannedDeliveryDate: String?,
    val safeDeal: Boolean?,
    val deliveryServiceName: String?,
    val deliveryServiceLogo: String?
)

/**
 * For example, provider "THIRD_PARTY" maps to ThirdParty, while null or any other value maps to
 * Cdek.
 */
fun OrderShortDto.toDomain(): OrderShort = OrderShort(
    id = id ?: trackingNumber.orEmpty(),
    trackingNumber = trackingNumber.orEmpty(),
    statusCode = statusCode.orEmpty(),
    orderInfoProvider = if (provider == "THIRD_PARTY") OrderInfoProvider.ThirdParty else OrderInfoProvider.Cdek,
    customTitle = customTitle,
    fromTo = fromTo,
    plannedDeliveryDate = plannedDeliveryDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
    safeDeal = safeDeal == true,
    deliveryServiceName = deliveryServiceName,
    deliveryServiceLogo = deliveryServiceLogo
)
