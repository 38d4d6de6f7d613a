/*
 * Handles CdekIdInfoAppLink values: matches accepts only that type. doProcessAppLink gets an
 * intent from createIntent and passes it, with the isInternal flag, to the base class's
 * startIntent.
 */
package com.dorridex.sdek.features.api.applinks.processors.main

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.CdekIdInfoAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

class CdekIdInfoAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {
    override fun matches(appLink: AppLink): Boolean {
        return appLink is CdekIdInfoAppLink
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        val intent = createIntent(context, appLink)
        startIntent(context, intent, isInternal)
    }

    override fun createIntent(context: Context, appLink: AppLink): Intent {
        // The navigator receives a lambda that wraps the whole app link in CdekIdInfoDestination,
        // rather than fields taken from it.
        return dependencies.appNavigator.createIntent(context) { CdekIdInfoDestination(appLink) }
    }
}
