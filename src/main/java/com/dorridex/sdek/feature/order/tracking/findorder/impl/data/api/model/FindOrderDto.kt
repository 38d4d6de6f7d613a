package com.dorridex.sdek.feature.order.tracking.findorder.impl.data.api.model

import androidx.annotation.Keep

/**
 * The server's answer to a search: result is SUCCESS, NOT_FOUND, MANY_FOUND, OVER_LIMIT or
 * PHONE_DIGITS_REQUIRED; the order is set on SUCCESS.
 */
@Keep
data class FindOrderDto(
    val result: String?,
    val statusTitle: String?,
    val statusMessage: String?,
    val order: FoundOrderDto?
)

@Keep
data class FoundOrderDto(
    val id: String?,
    val trackingNumber: String?,
    val provider: String?
)
