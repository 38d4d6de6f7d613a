/*
 * Turns a goods-detail app link into a deep link to the goods detail screen, passing the goods id
 * and title from the link parameters.
 */
package com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory

import android.net.Uri
import androidx.core.net.toUri
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsDetailScreenDestination

internal class GoodsDetailAppLinkConverter(
    dependencies: Dependencies
) : ShoppingAppLinkConcreteConverter(dependencies) {

    override fun matches(appLink: ShoppingAppLink) = appLink is ShoppingAppLink.GoodsDetail

    override fun createDeepLink(appLink: ShoppingAppLink): Uri {
        // Unchecked cast: passing any other link type throws ClassCastException, so matches must
        // be checked first.
        appLink as ShoppingAppLink.GoodsDetail
        return "cdekshopping://shopping/${
            GoodsDetailScreenDestination(
                cartItemId = ShoppingCartItemId(goodsId = appLink.params.goodsId, options = null),
                title = appLink.params.goodsTitle
            ).route
        }".toUri()
    }
}
