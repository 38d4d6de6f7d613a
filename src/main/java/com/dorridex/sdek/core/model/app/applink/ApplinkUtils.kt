package com.dorridex.sdek.core.model.app.applink

import android.net.Uri
import com.dorridex.sdek.core.app.logs.sentry.SentryHelper
import io.sentry.SentryLevel

/**
 * Helpers shared by the app link parsers and processors.
 */
object ApplinkUtils {

    /**
     * True for a URI with both a scheme and a host, the least a link needs to be routed.
     */
    fun isAppLink(uri: Uri): Boolean = !uri.scheme.isNullOrBlank() && !uri.host.isNullOrBlank()

    /**
     * Reports a link no processor recognised, so missing routes show up in Sentry.
     */
    fun logUnknownAppLinkSentryEvent(url: String) {
        SentryHelper.logSentryEvent(
            message = "Unknown app link: $url",
            level = SentryLevel.WARNING,
            throwable = null,
            useCaseTag = "applink",
            tags = null,
            extra = mapOf("url" to url),
            fingerprints = null,
            transaction = null
        )
    }
}
