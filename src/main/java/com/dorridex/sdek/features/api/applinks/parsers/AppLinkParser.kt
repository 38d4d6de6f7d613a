package com.dorridex.sdek.features.api.applinks.parsers

import android.net.Uri
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkRequestOrigin

/**
 * Turns one kind of URI into an [AppLink]; subclasses say which URIs they take and how.
 */
abstract class AppLinkParser {

    /** True when this parser handles [uri]. */
    abstract fun matches(uri: Uri): Boolean

    /** Builds the link from a URI that [matches] accepted. */
    protected abstract fun doParse(uri: Uri, origin: AppLinkRequestOrigin): AppLink

    /** Parses [uri], or returns null when this parser does not handle it. */
    fun parse(uri: Uri, origin: AppLinkRequestOrigin): AppLink? =
        if (matches(uri)) doParse(uri, origin) else null
}
