package com.dorridex.sdek.feature.shopping.cart

import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.CartStateViewData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The user's cart shared by the shopping screens: its state, and the calls that change it. Each
 * call updates the state with the cart the server answers; a failed call keeps the cart and
 * reports the error.
 */
interface ShoppingCartManager {
    /** The cart's current and later states. */
    val cartState: Observable<CartStateViewData>

    /** True while the cart holds nothing (or is not loaded). */
    val cartIsEmpty: Observable<Boolean>

    /** Whether a user is logged in, so that a cart exists. */
    fun isLoggedIn(): Boolean

    fun load(): Completable

    fun setCount(id: ShoppingCartItemId, count: Int): Completable

    fun delete(ids: List<ShoppingCartItemId>): Completable
}
