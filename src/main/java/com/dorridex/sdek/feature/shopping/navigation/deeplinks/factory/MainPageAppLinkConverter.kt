/*
 * Accepts main-page app links but never produces a deep link for them.
 */
package com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory

import android.net.Uri
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink

internal class MainPageAppLinkConverter(
    dependencies: Dependencies
) : ShoppingAppLinkConcreteConverter(dependencies) {

    override fun matches(appLink: ShoppingAppLink) = appLink is ShoppingAppLink.MainPage

    /**
     * Always null, so callers get no URI for this link type.
     */
    override fun createDeepLink(appLink: ShoppingAppLink): Uri? = null
}
