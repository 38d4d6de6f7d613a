package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewstate

import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersUserMessageState
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrdersViewData

/**
 * Joins the orders, the login state and the closable messages into what the list shows.
 */
internal interface OrdersViewStateFactory {
    fun createViewState(
        userMessageState: TrackOrdersUserMessageState,
        isLoggedIn: Boolean,
        ordersData: OrdersViewData
    ): OrdersViewState
}
