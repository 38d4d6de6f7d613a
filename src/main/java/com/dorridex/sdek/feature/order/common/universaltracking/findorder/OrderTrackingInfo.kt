package com.dorridex.sdek.feature.order.common.universaltracking.findorder

import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider

/**
 * An order that the search by number found: enough to store it and open its detail screen.
 */
data class OrderTrackingInfo(
    val orderId: String,
    val trackingNumber: String,
    val orderInfoProvider: OrderInfoProvider
)
