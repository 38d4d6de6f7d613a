package com.dorridex.sdek.feature.shopping.screens.cart.domain.model

import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.CartStateViewData
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ErrorViewData
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent

/** What the cart screen's user does. */
sealed interface CartScreenUiEvent : ShoppingUiEvent {
    /** Go on to the checkout with the cart. */
    data object Checkout : CartScreenUiEvent

    /** Remove every item that is out of stock. */
    data object DeleteUnavailable : CartScreenUiEvent

    /** Set the count of the item [id]. */
    data class ChangeCount(val id: ShoppingCartItemId, val count: Int) : CartScreenUiEvent

    /** Remove the item [id]. */
    data class Delete(val id: ShoppingCartItemId) : CartScreenUiEvent

    /** Open the goods of the item [id]. */
    data class OpenGoods(val id: ShoppingCartItemId, val title: String) : CartScreenUiEvent
}

/**
 * The cart screen's state: the cart, the item a change runs for ([id]), whether a delete runs,
 * the error screen's data when the cart can't be loaded, the refresh indicator, and a message
 * for the snackbar.
 */
data class CartScreenViewStateSnapshot(
    val cartStateViewData: CartStateViewData = CartStateViewData(),
    val id: ShoppingCartItemId? = null,
    val isDeleteLoading: Boolean = false,
    val errorViewData: ErrorViewData? = null,
    val isUpdateIndicatorVisible: Boolean = false,
    val snackbarMessage: String? = null,
)
