package com.dorridex.sdek.core.model.domain.order.cdek.domain

/**
 * Where the order detail screen was opened from; stored by name when parcelled.
 */
enum class OrderDetailEntryPoint {
    /** Opened from a push notification. */
    Push,

    /** Opened from the tracking tab's orders list. */
    TrackOrders,

    /** Opened by an app link. */
    AppLink
}
