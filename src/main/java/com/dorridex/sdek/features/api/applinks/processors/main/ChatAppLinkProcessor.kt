/*
 * Handles ChatAppLink values: matches accepts only that type. doProcessAppLink builds the intent
 * with createIntent and starts it through the base class's startIntent with isInternal.
 */
package com.dorridex.sdek.features.api.applinks.processors.main

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.features.api.applinks.model.ChatAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

class ChatAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {
    override fun matches(appLink: AppLink): Boolean {
        return appLink is ChatAppLink
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        val intent = createIntent(context, appLink)
        startIntent(context, intent, isInternal)
    }

    override fun createIntent(context: Context, appLink: AppLink): Intent {
        // The lambda returns the ChatDestination object without using appLink, so every chat link
        // opens the same destination whatever it contains.
        return dependencies.appNavigator.createIntent(context) { ChatDestination }
    }
}
