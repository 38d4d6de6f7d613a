/*
 * Declares both sides of the order search. The screen's host calls Input: init first to hand over
 * Output, then findOrder, the button callbacks and the digits. The use case answers through Output
 * with view states and requests to clear the field, log in, close, share or open the found order.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.domain.usecase

import com.dorridex.sdek.feature.order.common.universaltracking.findorder.OrderTrackingInfo
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.params.FindOrderParams
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.viewstate.FindOrderViewState

/**
 * The search of an order by its number and the screen it drives.
 */
interface FindOrderUseCaseContract {
    /**
     * init must come first, because every other call reports through the Output it stores.
     */
    interface Input {
        fun init(output: Output)
        fun findOrder(params: FindOrderParams)
        fun destroy()
        fun onAuthRequested()
        fun onSendResponse()
        fun onClose()
        fun onPhoneDigitsEntered(phoneDigits: String)
        fun retry()
        fun onAuthCompleted()
    }

    interface Output {
        fun clearOrderNumberSearhField()
        fun requestAuth()
        fun cancelFindOrderFragment()
        fun showFoundOrderDetail(trackingInfo: OrderTrackingInfo)
        fun sendFindOrderResponse(orderNumber: String)
        fun setViewState(findOrderViewState: FindOrderViewState)
    }
}
