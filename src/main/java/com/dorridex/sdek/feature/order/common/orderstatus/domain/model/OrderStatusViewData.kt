package com.dorridex.sdek.feature.order.common.orderstatus.domain.model

import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusType

/**
 * A status as a card shows it: the ARGB [color] of its mark and its [title].
 */
data class OrderStatusViewData(
    val color: Int,
    val title: String
) {
    companion object {
        /** Grey, for a code that the dictionary does not hold. */
        const val UNKNOWN_STATUS_COLOR: Int = 0xFF9E9E9E.toInt()

        /**
         * Looks [statusCode] up in the dictionary; an unknown code is shown as itself, in grey.
         */
        fun create(statusCode: String, orderStatusMap: Map<String, OrderStatusType>): OrderStatusViewData =
            orderStatusMap[statusCode]?.let { OrderStatusViewData(color = it.color, title = it.title) }
                ?: OrderStatusViewData(color = UNKNOWN_STATUS_COLOR, title = statusCode)
    }
}
