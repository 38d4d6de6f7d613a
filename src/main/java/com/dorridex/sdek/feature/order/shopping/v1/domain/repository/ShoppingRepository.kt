package com.dorridex.sdek.feature.order.shopping.v1.domain.repository

import com.dorridex.sdek.feature.order.shopping.v1.domain.model.Shopping
import io.reactivex.rxjava3.core.Single

/**
 * The logged-in user's shop orders from the server.
 */
interface ShoppingRepository {
    fun loadShoppingList(): Single<Shopping>
}
