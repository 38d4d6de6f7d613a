package com.dorridex.sdek.feature.shopping.analytics

import timber.log.Timber

/**
 * The shop's analytics events. No analytics service is wired into this build, so each event goes
 * to the log under the tag [TAG].
 */
class ShoppingAnalytics {
    /** The user entered the shop from another tab. */
    fun onShoppingOpen() {
        Timber.tag(TAG).i(EVENT_SHOPPING_OPEN)
    }

    companion object {
        const val TAG = "ShoppingAnalytics"
        const val EVENT_SHOPPING_OPEN = "shopping_open"
    }
}
