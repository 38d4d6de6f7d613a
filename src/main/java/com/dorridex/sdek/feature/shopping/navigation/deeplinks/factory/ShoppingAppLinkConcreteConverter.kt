/*
 * Base for converters that each handle one ShoppingAppLink type: matches tells whether a link
 * belongs to the subclass, and createDeepLink builds its URI. Subclasses cast inside
 * createDeepLink, so it is meant to follow a successful matches.
 */
package com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory

import android.net.Uri
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink

internal abstract class ShoppingAppLinkConcreteConverter(
    protected val dependencies: Dependencies
) {
    private val logger = DebugLogger(6, this::class.simpleName.toString(), "APPLINK: ")

    abstract fun matches(appLink: ShoppingAppLink): Boolean

    /**
     * Null means the link yields no deep link.
     */
    abstract fun createDeepLink(appLink: ShoppingAppLink): Uri?

    data class Dependencies(val appProperties: AppProperties)
}
