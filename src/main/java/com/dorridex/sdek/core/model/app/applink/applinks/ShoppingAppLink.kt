package com.dorridex.sdek.core.model.app.applink.applinks

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import kotlinx.parcelize.Parcelize

/**
 * Links to the shopping screens, all opened inside the root activity.
 */
sealed class ShoppingAppLink(params: AppLinkParams? = null) : AppLink(params, isRootActivityAppLink = true) {

    /** Shopping catalogue start page. */
    @Parcelize
    data object MainPage : ShoppingAppLink()

    /** Shopping cart. */
    @Parcelize
    data object ShoppingCart : ShoppingAppLink()

    /** Checkout of the current cart. */
    @Parcelize
    data object Checkout : ShoppingAppLink()

    /** List of the user's shopping orders on the tracking tab. */
    @Parcelize
    data object TrackShoppingOrders : ShoppingAppLink()

    /** Goods of one brand. */
    @Parcelize
    data class GoodsByBrand(val params: Params) : ShoppingAppLink(params) {
        /** Id of the brand whose goods are listed. */
        @Parcelize
        data class Params(val brandId: String) : AppLinkParams
    }

    /** Goods of one category. */
    @Parcelize
    data class GoodsByCategory(val params: Params) : ShoppingAppLink(params) {
        /** Id of the category whose goods are listed. */
        @Parcelize
        data class Params(val categoryId: String) : AppLinkParams
    }

    /** Card of one goods item. */
    @Parcelize
    data class GoodsDetail(val params: Params) : ShoppingAppLink(params) {
        /** Goods id and the title shown while the card loads. */
        @Parcelize
        data class Params(val goodsId: String, val goodsTitle: String) : AppLinkParams
    }

    /** Detail of one shopping order. */
    @Parcelize
    data class TrackingOrderDetail(val params: Params) : ShoppingAppLink(params) {
        /** Number of the order to show. */
        @Parcelize
        data class Params(val orderNumber: String) : AppLinkParams
    }
}
