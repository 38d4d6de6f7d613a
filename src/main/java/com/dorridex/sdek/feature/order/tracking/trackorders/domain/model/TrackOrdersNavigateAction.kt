/*
 * Lists the navigation targets of the tracked-orders screen: an order's detail, a shopping item's
 * detail by id and title, the shopping screen, or login.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model

import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider

internal sealed interface TrackOrdersNavigateAction {

    data class OpenOrderDetail(
        val orderId: String,
        val trackingNumber: String,
        val orderInfoProvider: OrderInfoProvider,
    ) : TrackOrdersNavigateAction

    data class ShowShoppingGoodsDetail(
        val id: String,
        val title: String
    ) : TrackOrdersNavigateAction
    object ShowShopping : TrackOrdersNavigateAction
    object Login : TrackOrdersNavigateAction
}
