package com.dorridex.sdek.feature.shopping.cart.domain.model.cart

/**
 * The user's cart as the server keeps it: its items, their total and the delivery note.
 */
data class Cart(
    val items: List<CartItem>,
    val totalCount: Int,
    val totalPrice: Int,
    val deliveryDisclaimer: String?,
)

/** One line of the cart: a goods item with its option, price, count and stock. */
data class CartItem(
    val id: ShoppingCartItemId,
    val name: String,
    val image: String?,
    val optionTitle: String?,
    val price: Int,
    val count: Int,
    val available: Boolean,
)
