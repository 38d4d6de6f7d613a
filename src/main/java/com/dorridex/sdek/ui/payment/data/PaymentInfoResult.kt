/*
 * Payment email, phone, payer and amount, without PaymentInfoData's defaults, visibility flag or
 * parceling.
 */
package com.dorridex.sdek.ui.payment.data

data class PaymentInfoResult(
    val email: String,
    val phone: String,
    val payer: String,
    val amount: Double
)
