/*
 * Navigation requests sent as shopping UI events, where each subtype carries only the arguments
 * its destination needs.
 */
package com.dorridex.sdek.feature.shopping.common.elements.navigation

import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent

sealed interface NavigationRequestEvent : ShoppingUiEvent {

    data class GoToGoodsDetail(
        val id: ShoppingCartItemId,
        val title: String,
    ) : NavigationRequestEvent

    data object GoToCartEvent : NavigationRequestEvent

    /**
     * popBackStack defaults to false unless the caller sets it.
     */
    data class GoToSearchScreen(
        val popBackStack: Boolean = false,
    ) : NavigationRequestEvent

    data object GoToRootCatalog : NavigationRequestEvent

    data class GoToSubCatalog(
        val catalogId: String
    ) : NavigationRequestEvent

    data object GoToHome : NavigationRequestEvent

    /**
     * Only loadDataUrl is required; the title defaults to empty, and search is off with no search
     * string.
     */
    data class GoToGoodsList(
        val loadDataUrl: String,
        val title: String = "",
        val searchMode: Boolean = false,
        val searchString: String? = null,
        val searchConfirmed: Boolean = false
    ) : NavigationRequestEvent

    /**
     * Carries no destination or arguments.
     */
    data object Null : NavigationRequestEvent
}
