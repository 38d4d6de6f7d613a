/*
 * Holds what the orders screen renders as one immutable snapshot: five visibility flags and the
 * order items to list.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewstate

import androidx.compose.runtime.Immutable

import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrderViewData

@Immutable
internal data class OrdersViewState(
    val isUpdateIndicatorVisible: Boolean,
    val isNotAuthUserMessageVisible: Boolean,
    val isLoggedInUserMessageVisible: Boolean,
    val isBannerBlockVisible: Boolean,
    val isEmptyMessageVisible: Boolean,

    val data: List<OrderViewData>
) {
    companion object {
        /**
         * A blank state with every flag off and no orders, so nothing shows, not even the empty
         * message.
         */
        val NULL = OrdersViewState(
            isUpdateIndicatorVisible = false,
            isNotAuthUserMessageVisible = false,
            isLoggedInUserMessageVisible = false,
            isBannerBlockVisible = false,
            isEmptyMessageVisible = false,
            data = emptyList()
        )
    }
}
