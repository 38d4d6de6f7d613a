package com.dorridex.sdek.features.api.anaytics.center

import javax.inject.Inject
import timber.log.Timber

/**
 * The app's analytics events. No analytics service is part of this build, so an event is logged.
 */
class AnalyticsCenter @Inject constructor() {
    fun logEvent(name: String) {
        Timber.tag(TAG).i(name)
    }

    /** The end of an order's payment on the payment page. */
    fun onCashOnDeliveryPayResult(success: Boolean) = logEvent(if (success) "cod_pay_success" else "cod_pay_fail")

    companion object {
        const val TAG = "AnalyticsCenter"
    }
}
