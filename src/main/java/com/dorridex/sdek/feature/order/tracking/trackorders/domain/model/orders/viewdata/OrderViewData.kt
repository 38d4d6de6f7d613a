package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata

import androidx.compose.runtime.Immutable
import com.dorridex.sdek.feature.order.common.orderstatus.domain.model.OrderStatusViewData
import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider

/**
 * One card of the orders list, as its card composable reads it.
 */
@Immutable
sealed interface OrderViewData {
    val id: String
    val trackingNumber: String
    val orderStatusViewData: OrderStatusViewData
    val orderInfoProvider: OrderInfoProvider

    /** An order of the delivery service itself. */
    data class CdekOrderViewData(
        override val id: String,
        override val trackingNumber: String,
        override val orderStatusViewData: OrderStatusViewData,
        val customTitle: String?,
        val fromTo: String,
        val plannedDeliveryDateText: String?,
        val safeDeal: Boolean,
        override val orderInfoProvider: OrderInfoProvider = OrderInfoProvider.Cdek
    ) : OrderViewData

    /** An order that another carrier delivers. */
    data class ThirdPartyOrderViewData(
        override val id: String,
        override val trackingNumber: String,
        override val orderStatusViewData: OrderStatusViewData,
        val fromTo: String?,
        val plannedDeliveryDateText: String?,
        val deliveryServiceName: String?,
        val deliveryServiceLogo: String?,
        override val orderInfoProvider: OrderInfoProvider
    ) : OrderViewData {
        /** The carrier's panel shows when the carrier is known by name or logo. */
        val hasDeliveryServiceInfo: Boolean
            get() = deliveryServiceName != null || deliveryServiceLogo != null
    }
}
