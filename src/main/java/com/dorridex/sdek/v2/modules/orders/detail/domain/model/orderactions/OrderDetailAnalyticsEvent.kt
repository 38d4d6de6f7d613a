/*
 * A sealed set of analytics events for order detail, each a plain singleton object with no data,
 * so a `when` over them can be exhaustive and equality is by identity.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions

import androidx.compose.runtime.internal.StabilityInferred

sealed interface OrderDetailAnalyticsEvent {

    @StabilityInferred(parameters = 1)
    object SendRating : OrderDetailAnalyticsEvent

    @StabilityInferred(parameters = 1)
    object CashOnDeliveryPaymentSuccess : OrderDetailAnalyticsEvent

    @StabilityInferred(parameters = 1)
    object CashOnDeliveryPaymentFailure : OrderDetailAnalyticsEvent
}
