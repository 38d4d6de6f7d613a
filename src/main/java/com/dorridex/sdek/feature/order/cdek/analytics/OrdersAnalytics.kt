package com.dorridex.sdek.feature.order.cdek.analytics

import com.dorridex.sdek.features.api.anaytics.center.AnalyticsCenter

/** The order screens' analytics events, through the app's [AnalyticsCenter]. */
class OrdersAnalytics(private val analyticsCenter: AnalyticsCenter) {
    fun onOpenEditRecipient() = analyticsCenter.logEvent("edit_recipient_open")

    fun onRecipientDataSavedSuccessfull() = analyticsCenter.logEvent("edit_recipient_saved")
}
