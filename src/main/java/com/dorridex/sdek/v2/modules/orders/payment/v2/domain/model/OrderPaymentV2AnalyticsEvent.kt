package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

/**
 * Sealed interface of analytics events for Order Payment module.
 */
sealed interface OrderPaymentV2AnalyticsEvent {

    /** Payment flow started. */
    object PaymentStarted : OrderPaymentV2AnalyticsEvent

    /** Payment completed with success status. */
    object PaymentSucceed : OrderPaymentV2AnalyticsEvent

    /** Payment completed with failed status. */
    object PaymentFailed : OrderPaymentV2AnalyticsEvent

    /** Payment canceled. */
    object PaymentCanceled : OrderPaymentV2AnalyticsEvent
}
