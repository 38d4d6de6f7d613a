/*
 * Talks to the shop API's cart endpoints and turns every answer into the domain Cart. Each
 * repository method wraps the raw token as a bearer Authorization header, sends one request and
 * passes the response through toCart. toCart applies checkSingleError's transformer and then maps
 * the enveloped CartDto into a Cart. A cart line is identified by goodsId plus options, both in
 * requests and in the mapped ShoppingCartItemId, so ids read from one answer can be sent back
 * unchanged.
 */
package com.dorridex.sdek.feature.shopping.cart.impl.data

import androidx.annotation.Keep
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.Cart
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.CartItem
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.cart.domain.repository.ShoppingCartRepository
import com.dorridex.sdek.feature.shopping.common.data.api.ShoppingResponseDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

/** The user's cart in the shop API. */
interface ShoppingCartApi {
    @GET("api/v2/onlineshop/cdekshopping/cart")
    fun getCart(@Header("Authorization") authorization: String): Single<ShoppingResponseDto<CartDto>>

    @POST("api/v2/onlineshop/cdekshopping/cart/items")
    fun setCount(@Header("Authorization") authorization: String, @Body item: CartItemRequestDto): Single<ShoppingResponseDto<CartDto>>

    @HTTP(method = "DELETE", path = "api/v2/onlineshop/cdekshopping/cart/items", hasBody = true)
    fun delete(@Header("Authorization") authorization: String, @Body items: List<CartItemRequestDto>): Single<ShoppingResponseDto<CartDto>>
}

/** A cart line in a request: the goods, its option and (when setting it) the count. */
@Keep
data class CartItemRequestDto(val goodsId: String, val options: String?, val count: Int?)

/** The cart as the API gives it. */
@Keep
data class CartDto(val items: List<CartItemDto>, val totalCount: Int, val totalPrice: Int, val deliveryDisclaimer: String?)

/** A cart line as the API gives it. */
@Keep
data class CartItemDto(
    val goodsId: String,
    val options: String?,
    val optionTitle: String?,
    val name: String,
    val image: String?,
    val price: Int,
    val count: Int,
    val available: Boolean,
)

class ShoppingCartRepositoryImpl(
    private val api: ShoppingCartApi,
    private val checkSingleError: CheckSingleError,
) : ShoppingCartRepository {
    override fun loadCart(token: String): Single<Cart> = api.getCart(bearer(token)).toCart()

    override fun setCount(token: String, id: ShoppingCartItemId, count: Int): Single<Cart> =
        api.setCount(bearer(token), CartItemRequestDto(id.goodsId, id.options, count)).toCart()

    /**
     * Removal sends each line with a null count; only goodsId and options identify what to drop.
     */
    override fun delete(token: String, ids: List<ShoppingCartItemId>): Single<Cart> =
        api.delete(bearer(token), ids.map { CartItemRequestDto(it.goodsId, it.options, null) }).toCart()

    /**
     * For example, token abc becomes "Bearer abc".
     */
    private fun bearer(token: String) = "Bearer $token"

    private fun Single<ShoppingResponseDto<CartDto>>.toCart(): Single<Cart> =
        compose(checkSingleError()).map { response ->
            with(response.data) {
                Cart(
                    items = items.map {
                        // Arguments are positional and must follow CartItem's declaration order;
                        // image and optionTitle are both String?, so swapping them here would
                        // still compile.
                        CartItem(ShoppingCartItemId(it.goodsId, it.options), it.name, it.image, it.optionTitle, it.price, it.count, it.available)
                    },
                    totalCount = totalCount,
                    totalPrice = totalPrice,
                    deliveryDisclaimer = deliveryDisclaimer,
                )
            }
        }
}
