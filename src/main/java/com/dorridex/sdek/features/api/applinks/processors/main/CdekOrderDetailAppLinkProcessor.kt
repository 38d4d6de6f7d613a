/*
 * Handles CdekOrderDetailAppLink values: matches accepts only that type. doProcessAppLink builds
 * the intent through createIntent, then starts it through the base class's startIntent with the
 * isInternal flag.
 */
package com.dorridex.sdek.features.api.applinks.processors.main

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.features.api.applinks.model.CdekOrderDetailAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

class CdekOrderDetailAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {
    override fun matches(appLink: AppLink): Boolean {
        return appLink is CdekOrderDetailAppLink
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        val intent = createIntent(context, appLink)
        startIntent(context, intent, isInternal)
    }

    override fun createIntent(context: Context, appLink: AppLink): Intent {
        // The app link is passed by name as appLink to CdekOrderDetailDestination inside the
        // lambda given to the navigator.
        return dependencies.appNavigator.createIntent(context) { CdekOrderDetailDestination(appLink = appLink) }
    }
}
