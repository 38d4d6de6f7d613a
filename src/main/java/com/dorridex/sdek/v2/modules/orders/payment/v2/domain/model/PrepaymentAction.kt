/*
 * Pairs a prepayment request type with whether a switch state change triggered it.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

data class PrepaymentAction(
    val requestType: PrepaymentRequestType,
    val byChangingSwitchState: Boolean
)
