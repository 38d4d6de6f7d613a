package com.dorridex.sdek.features.api.applinks.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkRequestOrigin
import com.dorridex.sdek.features.api.applinks.parsers.AppLinkParser
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessorsFactory
import timber.log.Timber

/**
 * The app's one way in for links: [parse] turns a link into its [AppLink] with the first parser
 * that takes it, and the first processor that matches the link opens it or gives its intent.
 */
class AppLinksHandler(
    private val parsers: List<AppLinkParser>,
    private val processorsFactory: AppLinkProcessorsFactory
) {

    /**
     * The link of [link], or null when it is blank or no parser takes it; [logFailure] reports
     * such a link in the log.
     */
    fun parse(link: String?, origin: AppLinkRequestOrigin, logFailure: Boolean): AppLink? {
        val appLink = link?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
            ?.let { uri -> parsers.firstNotNullOfOrNull { it.parse(uri, origin) } }
        if (appLink == null && logFailure) Timber.w("Not an app link: $link")
        return appLink
    }

    /** Intent of the screen showing [appLink], or null when its processor opens it otherwise. */
    fun createIntent(context: Context, appLink: AppLink): Intent? =
        processorsFactory.create().firstOrNull { it.matches(appLink) }?.createIntent(context, appLink)

    /**
     * Opens [appLink] with the first processor that matches it; false when none does.
     * [isInternal] is false for links from outside the app, which then open in their own task.
     */
    fun processAppLink(context: Context, appLink: AppLink, isInternal: Boolean): Boolean {
        val processed = processorsFactory.create().any { it.processAppLink(context, appLink, isInternal) }
        if (!processed) Timber.w("No processor for $appLink")
        return processed
    }
}
