package com.dorridex.sdek.feature.order.common.track.domain.model

/**
 * Who supplies a tracked order's information: the delivery service itself, or another carrier
 * whose tracking the app follows. It decides which detail screen opens the order.
 */
enum class OrderInfoProvider {
    Cdek,
    ThirdParty
}
