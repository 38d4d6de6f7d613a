package com.dorridex.sdek.core.model.domain.order.cdek.domain.status

/**
 * The stored status dictionary and whether it is older than its expiration period.
 */
data class OrderStatusTypeData(
    val types: List<OrderStatusType>,
    val isExpired: Boolean
)
