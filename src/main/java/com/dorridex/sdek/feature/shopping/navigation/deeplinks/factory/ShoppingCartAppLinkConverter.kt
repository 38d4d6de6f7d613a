/*
 * Maps the shopping-cart app link to a deep link that opens the cart screen.
 */
package com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory

import android.net.Uri
import androidx.core.net.toUri
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.feature.shopping.screens.destinations.CartScreenDestination

internal class ShoppingCartAppLinkConverter(
    dependencies: Dependencies
) : ShoppingAppLinkConcreteConverter(dependencies) {

    override fun matches(appLink: ShoppingAppLink) = appLink is ShoppingAppLink.ShoppingCart

    /**
     * No cast and no link data are used, so any input returns the same fixed cart URI.
     */
    override fun createDeepLink(appLink: ShoppingAppLink): Uri {
        return "cdekshopping://shopping/${CartScreenDestination.route}".toUri()
    }
}
