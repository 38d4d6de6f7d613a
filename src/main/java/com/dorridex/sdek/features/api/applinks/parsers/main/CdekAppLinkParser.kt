package com.dorridex.sdek.features.api.applinks.parsers.main

import android.net.Uri
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkRequestOrigin
import com.dorridex.sdek.features.api.applinks.parsers.AppLinkParser

/**
 * Parses the app's own links, `cdek://HOST/PATH?QUERY`, that fit [pattern]: the host and path
 * segments joined by '/', where '*' stands for any one segment, then '?' and the query parameters
 * that must be there, joined by '&'. [create] builds the link from the URI.
 */
class CdekAppLinkParser(
    pattern: String,
    private val create: (Uri) -> AppLink
) : AppLinkParser() {

    private val segments = pattern.substringBefore('?').split('/')
    private val queryNames = pattern.substringAfter('?', "").split('&').filter { it.isNotEmpty() }

    override fun matches(uri: Uri): Boolean {
        val actual = listOf(uri.host.orEmpty()) + uri.pathSegments
        return uri.scheme == SCHEME &&
            actual.size == segments.size &&
            segments.zip(actual).all { (expected, segment) -> expected == "*" || expected == segment } &&
            queryNames.all { !uri.getQueryParameter(it).isNullOrBlank() }
    }

    override fun doParse(uri: Uri, origin: AppLinkRequestOrigin): AppLink = create(uri)

    companion object {
        /** The scheme of the app's links, the one its manifest's intent filter takes. */
        const val SCHEME = "cdek"
    }
}
