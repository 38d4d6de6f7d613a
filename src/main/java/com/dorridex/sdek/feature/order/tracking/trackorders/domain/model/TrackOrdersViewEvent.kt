/*
 * Lists the user actions the tracked-orders list can emit: reloading, closing messages, selecting
 * or deleting an order, opening shopping items or the shopping screen, logging in and copying an
 * order number.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model

import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider

/**
 * Events of the orders list; OrderSelected can only be created inside this module.
 */
sealed interface TrackOrdersViewEvent {
    object ReloadData : TrackOrdersViewEvent

    object CloseAuthByPhoneUserMessage : TrackOrdersViewEvent

    data class OrderSelected internal constructor(
        val orderId: String,
        val trackingNumber: String,
        val orderInfoProvider: OrderInfoProvider,
    ) : TrackOrdersViewEvent

    data class ShoppingGoodsSelected(
        val id: String,
        val title: String
    ): TrackOrdersViewEvent

    object Login: TrackOrdersViewEvent
    data class CopyOrderNumber(
        val orderNumber: String,
    ): TrackOrdersViewEvent
    object CloseNotAuthUserMessage: TrackOrdersViewEvent

    object ShowShopping : TrackOrdersViewEvent

    /**
     * Carries the same three fields as OrderSelected, but its constructor is public, so code
     * outside the module can create it.
     */
    data class DeleteOrder(
        val orderId: String,
        val trackingNumber: String,
        val orderInfoProvider: OrderInfoProvider
    ) : TrackOrdersViewEvent
}
