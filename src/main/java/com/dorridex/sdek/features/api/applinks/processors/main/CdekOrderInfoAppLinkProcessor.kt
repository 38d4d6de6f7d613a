/*
 * Handles CdekOrderInfoAppLink values: matches accepts only that type. doProcessAppLink calls
 * createIntent, which is declared above it here, and hands the result to startIntent along with
 * isInternal.
 */
package com.dorridex.sdek.features.api.applinks.processors.main

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.features.api.applinks.model.CdekOrderInfoAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

class CdekOrderInfoAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {
    override fun matches(appLink: AppLink): Boolean {
        return appLink is CdekOrderInfoAppLink
    }

    override fun createIntent(context: Context, appLink: AppLink): Intent {
        // CdekOrderInfoDestination is given the whole app link rather than fields taken from it.
        return dependencies.appNavigator.createIntent(context) { CdekOrderInfoDestination(appLink) }
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        val intent = createIntent(context, appLink)
        startIntent(context, intent, isInternal)
    }
}
