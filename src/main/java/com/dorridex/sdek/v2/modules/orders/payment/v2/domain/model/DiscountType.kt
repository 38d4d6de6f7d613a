package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

/**
 * What lowers the order's price: a coupon or the user's loyalty points (the two don't combine).
 */
enum class DiscountType {
    COUPON,
    POINTS
}
