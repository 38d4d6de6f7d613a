package com.obmeza.sdek.feature.order.thirdparty.detail.domain.model

import com.dorridex.sdek.feature.order.common.orderstatus.domain.model.OrderStatusViewData

/**
 * What the third-party order's screen shows: the shimmer while [isLoading], else the [error]
 * text when it is not empty, else the order [data] with its [status] from the status dictionary.
 */
data class ThirdPartyOrderDetailViewStateSnapshot(
    val isLoading: Boolean,
    val error: String,
    val status: OrderStatusViewData,
    val data: ThirdPartyOrderDetail
) {
    companion object {
        val NULL = ThirdPartyOrderDetailViewStateSnapshot(
            isLoading = true,
            error = "",
            status = OrderStatusViewData(color = OrderStatusViewData.UNKNOWN_STATUS_COLOR, title = ""),
            data = ThirdPartyOrderDetail.EMPTY
        )
    }
}
