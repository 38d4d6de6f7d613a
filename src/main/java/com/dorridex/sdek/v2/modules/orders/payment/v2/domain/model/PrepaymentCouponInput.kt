/*
 * Holds the non-null texts and info link for a coupon entry form.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

data class PrepaymentCouponInput(
    val confirmTitle: String,
    val infoActionTitle: String,
    val infoMessage: String,
    val infoUrl: String,
    val inputTitle: String,
    val title: String
)
