package com.dorridex.sdek.feature.order.shopping.v1.analytics

import javax.inject.Inject
import timber.log.Timber

/**
 * Analytics events of the shop orders list; no analytics service is in this build, so each event
 * is logged.
 */
class CdekShoppingAnalytics @Inject constructor() {
    fun openPackageCdekShopping() {
        Timber.tag(TAG).i(EVENT_OPEN_PACKAGE)
    }

    companion object {
        const val TAG = "CdekShoppingAnalytics"
        const val EVENT_OPEN_PACKAGE = "open_package_cdek_shopping"
    }
}
