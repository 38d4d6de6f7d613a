/*
 * Holds a coupon's hint, title and value, each of which may be null.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

data class PrepaymentCoupon(
    val inputHint: String?,
    val title: String?,
    val value: String?
)
