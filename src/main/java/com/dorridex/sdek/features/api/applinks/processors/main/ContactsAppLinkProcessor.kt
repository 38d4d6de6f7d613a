/*
 * Handles ContactsAppLink values: matches accepts only that type. doProcessAppLink builds the
 * intent with createIntent and starts it through the base class's startIntent with isInternal.
 */
package com.dorridex.sdek.features.api.applinks.processors.main

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ContactsAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

class ContactsAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {
    override fun matches(appLink: AppLink): Boolean {
        return appLink is ContactsAppLink
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        val intent = createIntent(context, appLink)
        startIntent(context, intent, isInternal)
    }

    override fun createIntent(context: Context, appLink: AppLink): Intent {
        // The lambda returns the ContactsDestination object without using appLink, so every
        // contacts link leads to the same destination.
        return dependencies.appNavigator.createIntent(context) { ContactsDestination }
    }
}
