package com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata

import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.Cart
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.CartItem
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.common.data.api.formatPrice
import com.dorridex.sdek.feature.shopping.common.elements.counter.ItemCounterStateViewData

/** The cart as its screens show it. */
data class CartViewData(
    val items: List<CartItemViewData>,
    val totalCount: Int,
    val totalPrice: String,
    val deliveryDisclaimer: String?,
)

/** A cart line as shown: its counter, and whether it is out of stock. */
data class CartItemViewData(
    val id: ShoppingCartItemId,
    val name: String,
    val image: String?,
    val optionTitle: String?,
    val price: String,
    val counter: ItemCounterStateViewData,
    val available: Boolean,
) {
    fun isOutOfStock(): Boolean = !available
}

/**
 * The cart's state for every shopping screen: the last cart loaded (null before the first load),
 * whether a call runs, and the last call's error.
 */
data class CartStateViewData(
    val cart: CartViewData? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
) {
    val cartIsEmpty: Boolean
        get() = cart?.items.isNullOrEmpty()
}

/** Builds the cart's view data. */
class ViewDataFactory {
    fun create(cart: Cart): CartViewData = CartViewData(
        items = cart.items.map(::createItem),
        totalCount = cart.totalCount,
        totalPrice = formatPrice(cart.totalPrice),
        deliveryDisclaimer = cart.deliveryDisclaimer,
    )

    private fun createItem(item: CartItem) = CartItemViewData(
        id = item.id,
        name = item.name,
        image = item.image,
        optionTitle = item.optionTitle,
        price = formatPrice(item.price),
        counter = ItemCounterStateViewData(isEnabled = item.available, count = item.count),
        available = item.available,
    )
}
