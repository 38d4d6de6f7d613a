/*
 * Turns each NavigationRequestEvent into a DirectionRequest, which DirectionRequestHandler then
 * executes. Each branch picks a destination and copies the event's fields into that screen's
 * params. It adds a modifier only where the back stack must change. Catalog, goods detail and
 * goods list screens get typed params, while cart, start and search destinations take none.
 */
package com.dorridex.sdek.feature.shopping.common.elements.navigation.processor

import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.screens.catalog.ui.compose.CatalogScreenParams
import com.dorridex.sdek.feature.shopping.screens.destinations.CartScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.CatalogScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsDetailScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsListScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.SearchScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.StartScreenDestination
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.GoodsDetailScreenParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.ui.GoodsListScreenParams

object NavigationRequestEventProcessor {
    /**
     * The when is an expression with no else branch, so every event type must have a branch here.
     * GoToSearchScreen gets PopBackCurrentAndGo only when popBackStack is true; otherwise its
     * modifier is null and the handler does a plain navigate.
     */
    fun createDirection(event: NavigationRequestEvent): DirectionRequest = when (event) {
        // Maps to the shared NULL instance, which the handler recognises by reference and ignores.
        NavigationRequestEvent.Null -> DirectionRequest.NULL

        // No modifier is set, so the handler takes its plain navigate branch.
        NavigationRequestEvent.GoToCartEvent -> DirectionRequest(
            direction = CartScreenDestination()
        )

        // PopBack(false) makes the handler only pop back to the start screen, keeping it, rather
        // than pushing a new one.
        NavigationRequestEvent.GoToHome -> DirectionRequest(
            direction = StartScreenDestination(),
            modifier = DirectionRequestModifier.PopBack(false),
        )

        NavigationRequestEvent.GoToRootCatalog -> DirectionRequest(
            direction = CatalogScreenDestination(
                CatalogScreenParams(catalogId = "")
            ),
        )

        is NavigationRequestEvent.GoToSubCatalog -> DirectionRequest(
            direction = CatalogScreenDestination(
                CatalogScreenParams(catalogId = event.catalogId)
            ),
        )

        is NavigationRequestEvent.GoToGoodsDetail -> DirectionRequest(
            direction = GoodsDetailScreenDestination(
                GoodsDetailScreenParams(
                    cartItemId = event.id,
                    title = event.title,
                )
            )
        )

        is NavigationRequestEvent.GoToSearchScreen -> DirectionRequest(
            direction = SearchScreenDestination(),
            modifier = takeIf { event.popBackStack }?.let { DirectionRequestModifier.PopBackCurrentAndGo },
        )

        is NavigationRequestEvent.GoToGoodsList -> DirectionRequest(
            direction = GoodsListScreenDestination(
                GoodsListScreenParams(
                    requestUrl = event.loadDataUrl,
                    title = event.title,
                    needOpenSearch = event.searchMode,
                    searchQuery = event.searchString.orEmpty(),
                    searchConfirmed = event.searchConfirmed,
                )
            )
        )

    }
}
