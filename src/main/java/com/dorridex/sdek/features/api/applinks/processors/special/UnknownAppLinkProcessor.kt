/*
 * Takes links that were parsed as UnknownAppLink and only reports their URL through ApplinkUtils.
 * No navigation happens and no Intent is built.
 */
package com.dorridex.sdek.features.api.applinks.processors.special

import android.content.Context
import android.content.Intent

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.ApplinkUtils
import com.dorridex.sdek.core.model.app.applink.applinks.UnknownAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

class UnknownAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(
    dependencies
) {

    override fun matches(appLink: AppLink) = appLink is UnknownAppLink

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        // This cast statement smart-casts appLink, so params is reachable on the next line. It
        // throws ClassCastException if matches was skipped for another type.
        appLink as UnknownAppLink
        ApplinkUtils.logUnknownAppLinkSentryEvent(appLink.params.url)
    }

    /**
     * Returns null: this processor never launches anything for an unknown link.
     */
    override fun createIntent(context: Context, appLink: AppLink): Intent? = null
}
