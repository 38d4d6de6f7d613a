/*
 * Lists one-off UI actions for the find-order screen. The object cases carry no data, while the
 * data classes carry what their action needs.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.domain.model

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.feature.order.common.universaltracking.findorder.OrderTrackingInfo

/**
 * Single UI actions
 */
sealed interface FindOrderViewAction {

    /**
     * Clear order number field
     */
    @StabilityInferred(parameters = 1)
    object ClearEnterOrderNumberField: FindOrderViewAction

    /**
     * Request auth
     */
    @StabilityInferred(parameters = 1)
    object RequestAuth: FindOrderViewAction

    /**
     * Holds the same OrderTrackingInfo type as FindOrderResult.Success, so a found order's info
     * can be passed straight through.
     */
    @StabilityInferred(parameters = 0)
    data class ShowOrderDetail(val trackingInfo: OrderTrackingInfo): FindOrderViewAction

    @StabilityInferred(parameters = 1)
    object Exit: FindOrderViewAction

    /**
     * Keeps the searched number as a plain string, with no format check made here.
     */
    @StabilityInferred(parameters = 1)
    data class OrderNotFoundSendResponse(
        val orderNumber: String
    ): FindOrderViewAction
}
