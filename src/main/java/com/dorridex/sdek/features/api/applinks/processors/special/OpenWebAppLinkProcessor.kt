/*
 * Handles web-page app links by routing them into app navigation. matches accepts only
 * OpenWebAppLink. doProcessAppLink wraps the link's URL in OpenBrowserParams and asks the shared
 * app navigator to execute an OpenBrowserAppNavAction.
 */
package com.dorridex.sdek.features.api.applinks.processors.special

import android.content.Context
import android.content.Intent

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.OpenWebAppLink
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenBrowserAppNavAction
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

class OpenWebAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(
    dependencies
) {

    override fun matches(appLink: AppLink) = appLink is OpenWebAppLink

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        // The cast relies on matches having accepted this link. Any other AppLink subtype reaching
        // here would throw ClassCastException.
        val webLink = (appLink as OpenWebAppLink).params.url
        val params = OpenBrowserParams(webLink)
        dependencies.appNavigator.executeAction(context) { OpenBrowserAppNavAction(params) }
    }

    /**
     * Supplies no Intent for this link type; all handling happens in doProcessAppLink.
     */
    override fun createIntent(context: Context, appLink: AppLink): Intent? = null
}
