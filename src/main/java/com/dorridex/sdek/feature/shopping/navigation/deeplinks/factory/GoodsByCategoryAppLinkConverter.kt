/*
 * Turns a category app link into a deep link that opens the goods list screen, which loads goods
 * from a server endpoint for that category id. createDeepLink casts its argument, so it relies on
 * matches having returned true for the same link.
 */
package com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory

import android.net.Uri
import androidx.core.net.toUri
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsListScreenDestination

internal class GoodsByCategoryAppLinkConverter(
    dependencies: Dependencies
) : ShoppingAppLinkConcreteConverter(dependencies) {

    override fun matches(appLink: ShoppingAppLink) = appLink is ShoppingAppLink.GoodsByCategory

    override fun createDeepLink(appLink: ShoppingAppLink): Uri {
        // Unchecked cast: passing any other link type throws ClassCastException.
        appLink as ShoppingAppLink.GoodsByCategory
        // Only requestUrl carries data from the link; goodsCount and searchQuery are empty, and
        // search is not opened.
        return "cdekshopping://shopping/${
            GoodsListScreenDestination(
                requestUrl = createRequestUrl(appLink),
                goodsCount = "",
                needOpenSearch = false,
                searchQuery = ""
            ).route
        }".toUri()
    }

    private fun createRequestUrl(appLink: ShoppingAppLink.GoodsByCategory): String {
        // The template adds its own slash after serverAddressWithoutLastSlash, so a base X and
        // categoryId 7 give X/api/v2/onlineshop/cdekshopping/category/7.
        return with(dependencies.appProperties) {
            "$serverAddressWithoutLastSlash/api/v2/onlineshop/cdekshopping/category/${appLink.params.categoryId}"
        }
    }
}
