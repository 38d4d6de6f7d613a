package com.dorridex.sdek.feature.shopping.cart.domain.model.cart

import java.io.Serializable

/**
 * Identifies a goods item in the cart: the goods and its chosen option (a size), if any.
 */
data class ShoppingCartItemId(
    val goodsId: String,
    val options: String?,
) : Serializable
