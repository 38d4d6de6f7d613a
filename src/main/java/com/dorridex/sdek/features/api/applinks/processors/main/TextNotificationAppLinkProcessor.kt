/*
 * Handles TextNotificationAppLink values: matches accepts only that type. doProcessAppLink builds
 * the intent through createIntent and starts it via the base class's startIntent with isInternal.
 */
package com.dorridex.sdek.features.api.applinks.processors.main

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.features.api.applinks.model.TextNotificationAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

class TextNotificationAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {
    override fun matches(appLink: AppLink): Boolean {
        return appLink is TextNotificationAppLink
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        val intent = createIntent(context, appLink)
        startIntent(context, intent, isInternal)
    }

    override fun createIntent(context: Context, appLink: AppLink): Intent {
        // TextNotificationDestination is built from the whole app link inside the lambda handed to
        // the navigator.
        return dependencies.appNavigator.createIntent(context) { TextNotificationDestination(appLink) }
    }
}
