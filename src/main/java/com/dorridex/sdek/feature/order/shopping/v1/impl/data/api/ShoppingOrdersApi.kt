package com.dorridex.sdek.feature.order.shopping.v1.impl.data.api

import com.dorridex.sdek.feature.order.shopping.v1.impl.data.api.model.ShoppingDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The logged-in user's shop orders (the session's token goes in the Authorization header).
 */
internal interface ShoppingOrdersApi {
    @GET("api/v2/shopping/orders")
    fun loadShoppingList(): Single<ShoppingDto>
}
