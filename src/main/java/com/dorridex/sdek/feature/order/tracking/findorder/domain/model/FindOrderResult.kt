/*
 * Describes the outcome of an order-number lookup as one of five cases. All of them share an
 * optional status title and message, and only Success also holds the found order's tracking info.
 * Because the type is sealed, consumers can branch on it exhaustively.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.domain.model

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.feature.order.common.universaltracking.findorder.OrderTrackingInfo

/**
 * Result of search order number
 */
sealed interface FindOrderResult {

    /**
     * Both values are nullable in every case, Success included, so code that reads them must
     * handle a missing title or message.
     */
    val statusTitle: String?
    val statusMessage: String?

    /**
     * If order not found
     */
    @StabilityInferred(parameters = 1)
    data class NotFound(
        override val statusTitle: String?,
        override val statusMessage: String?
    ) : FindOrderResult

    /**
     * If finds multiple numbers
     */
    @StabilityInferred(parameters = 1)
    data class ManyFound(
        override val statusTitle: String?,
        override val statusMessage: String?
    ) : FindOrderResult

    /**
     * If limit exceeded
     */
    @StabilityInferred(parameters = 1)
    data class OverLimit(
        override val statusTitle: String?,
        override val statusMessage: String?
    ) : FindOrderResult

    /**
     * If some order found
     */
    @StabilityInferred(parameters = 0)
    data class Success(
        val trackingInfo: OrderTrackingInfo,
        override val statusTitle: String?,
        override val statusMessage: String?,

    ) : FindOrderResult

    /**
     * If something went wrong
     */
    @StabilityInferred(parameters = 1)
    data class Unknown(
        override val statusTitle: String?,
        override val statusMessage: String?
    ) : FindOrderResult
}
