package com.dorridex.sdek.feature.shopping.cart.domain.repository

import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.Cart
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import io.reactivex.rxjava3.core.Single

/** The user's cart on the server; each call answers with the cart as it is after it. */
interface ShoppingCartRepository {
    fun loadCart(token: String): Single<Cart>

    /** Sets the count of [id] in the cart (adding it when absent). */
    fun setCount(token: String, id: ShoppingCartItemId, count: Int): Single<Cart>

    /** Removes [ids] from the cart. */
    fun delete(token: String, ids: List<ShoppingCartItemId>): Single<Cart>
}
