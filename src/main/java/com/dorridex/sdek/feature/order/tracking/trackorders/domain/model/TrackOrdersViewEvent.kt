package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model

import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider

/**
 * Members marked internal can only be created inside this module.
 */
sealed interface TrackOrdersViewEvent {
    object ReloadData : TrackOrdersViewEvent

    object CloseAuthByPhoneUserMessage : TrackOrdersViewEvent

    /**
     * The type is public but the constructor is internal, so other modules can read this event but
     * not create it.
     */
    data class OrderSelected internal constructor(
        val orderId: String,
        val trackingNumber: String,
        val orderInfoProvider: OrderInfoProvider,
    ) : TrackOrdersViewEvent

    internal data class ShoppingGoodsSelected(
        val id: String,
        val title: String
    ): TrackOrdersViewEvent

    internal object Login: TrackOrdersViewEvent
    internal data class CopyOrderNumber(
        val orderNumber: String,
    ): TrackOrdersViewEvent
    internal object CloseNotAuthUserMessage: TrackOrdersViewEvent

    object ShowShopping : TrackOrdersViewEvent

    data class DeleteOrder(
        val orderId: String,
        val trackingNumber: String,
        val orderInfoProvider: OrderInfoProvider
    ) : TrackOrdersViewEvent
}
