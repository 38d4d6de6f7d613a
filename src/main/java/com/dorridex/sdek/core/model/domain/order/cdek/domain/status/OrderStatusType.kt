package com.dorridex.sdek.core.model.domain.order.cdek.domain.status

/**
 * One entry of the server's status dictionary: an order status [code] with the [title] and the
 * ARGB [color] it is shown in.
 */
data class OrderStatusType(
    val code: String,
    val title: String,
    val color: Int
)
