package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model

/**
 * Which orders the tracking tab lists: the delivery service's own, or the shop's.
 */
enum class ViewMode {
    CdekOrders,
    ShoppingOrders
}
