package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata

/**
 * The cards of the list and whether a refresh is running.
 */
internal data class OrdersViewData(
    val isUpdateIndicatorVisible: Boolean,
    val orders: List<OrderViewData>
)
