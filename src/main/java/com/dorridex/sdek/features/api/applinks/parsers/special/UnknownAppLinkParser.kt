/*
 * Parser whose matches defers entirely to ApplinkUtils.isAppLink and whose doParse wraps the URI's
 * full string form in an UnknownAppLink.
 */
package com.dorridex.sdek.features.api.applinks.parsers.special

import android.net.Uri
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkRequestOrigin
import com.dorridex.sdek.core.model.app.applink.ApplinkUtils
import com.dorridex.sdek.core.model.app.applink.applinks.UnknownAppLink
import com.dorridex.sdek.features.api.applinks.parsers.AppLinkParser

class UnknownAppLinkParser : AppLinkParser() {
    override fun matches(uri: Uri): Boolean {
        return ApplinkUtils.isAppLink(uri)
    }

    /**
     * The origin argument is ignored, so the same URI yields the same link whatever requested it.
     */
    override fun doParse(uri: Uri, origin: AppLinkRequestOrigin): AppLink {
        val link = uri.toString()
        return UnknownAppLink(link)
    }
}
