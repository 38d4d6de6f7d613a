/*
 * Combines the message settings, login status and loaded orders into the screen state, with login
 * picking which user message may appear.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewstate

import androidx.compose.runtime.internal.StabilityInferred

import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersUserMessageState
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrdersViewData

import javax.inject.Inject

@StabilityInferred(parameters = 1)
internal class OrdersViewStateFactoryImpl @Inject constructor(

) : OrdersViewStateFactory {

    override fun createViewState(
        userMessageState: TrackOrdersUserMessageState,
        isLoggedIn: Boolean,
        ordersData: OrdersViewData
    ): OrdersViewState = OrdersViewState(
        isUpdateIndicatorVisible = ordersData.isUpdateIndicatorVisible,
        isNotAuthUserMessageVisible = !isLoggedIn && userMessageState.isNotAuthUserMessageVisible,
        isLoggedInUserMessageVisible = isLoggedIn && userMessageState.isLoggedInUserMessageVisible,
        isBannerBlockVisible = ordersData.orders.isNotEmpty(),
        isEmptyMessageVisible = ordersData.orders.isEmpty(),
        data = ordersData.orders
    )

}
