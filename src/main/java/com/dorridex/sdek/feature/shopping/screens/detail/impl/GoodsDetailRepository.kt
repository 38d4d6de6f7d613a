/*
 * Loads one goods card from the shop API and turns it into the detail screen's Widgets.
 * GoodsDetailApi fetches the card by id, the transformer from CheckSingleError is applied to the
 * response, and GoodsDetailRepository.load maps the DTO into domain models. Every nullable DTO
 * field gets a non-null default there, so the screen never handles missing blocks. The similar
 * goods' link is made absolute with the app's server address.
 */
package com.dorridex.sdek.feature.shopping.screens.detail.impl

import androidx.annotation.Keep
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.feature.shopping.common.data.api.GoodsShortInfoDto
import com.dorridex.sdek.feature.shopping.common.data.api.ShoppingResponseDto
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.DeliveryInfo
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.SimilarProducts
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.Size
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.SizeGrid
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.Tag
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.Widgets
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** A goods item's card in the shop API. */
interface GoodsDetailApi {
    /**
     * Retrofit fills the {id} placeholder from the id argument and URL-encodes it.
     */
    @GET("api/v2/onlineshop/cdekshopping/goods/{id}")
    fun load(@Path("id") id: String): Single<ShoppingResponseDto<GoodsDetailDto>>
}

@Keep
data class SizeDto(val id: String, val title: String, val available: Boolean)

@Keep
data class DeliveryDto(val text: String, val image: String?)

@Keep
data class SimilarDto(val title: String, val url: String, val items: List<GoodsShortInfoDto>)

/** A goods item's card as the API gives it; [sizeTable] and [description] are HTML. */
@Keep
data class GoodsDetailDto(
    val goods: GoodsShortInfoDto,
    val sizes: List<SizeDto>?,
    val sizeTable: String?,
    val description: String?,
    val delivery: DeliveryDto?,
    val conditions: List<String>?,
    val similar: SimilarDto?,
    val shareUrl: String?,
)

/** Loads goods cards. */
class GoodsDetailRepository(
    private val api: GoodsDetailApi,
    private val checkSingleError: CheckSingleError,
    private val appProperties: AppProperties,
) {
    /**
     * Created once per repository and reused for every similar goods item of every load.
     */
    private val goodsViewDataFactory = GoodsShortInfoViewDataFactory()

    /**
     * The transformer from checkSingleError is composed in before the map, so the mapping below
     * only sees what that transformer passes on.
     */
    fun load(goodsId: String): Single<Widgets> = api.load(goodsId)
        .compose(checkSingleError())
        .map { response ->
            with(response.data) {
                // The gallery and the tag come from the converted short info, while id, name and
                // prices are read straight from the DTO.
                val short = goods.toDomain()
                // Missing parts become empty values: no delivery gives DeliveryInfo.NULL, and no
                // sizes, table, description, conditions or share URL give empty lists or strings.
                // For dataUrl, leading slashes are trimmed from the similar URL, so "/list" and
                // "list" both give server address + "/list". With no similar block, the result is
                // the server address followed by a single slash.
                Widgets(
                    id = goods.id,
                    gallery = short.images,
                    tag = Tag(text = short.label?.text.orEmpty(), type = short.label?.labelType),
                    title = goods.name,
                    price = goods.price,
                    rawPrice = goods.rawPrice,
                    deliveryInfo = delivery?.let { DeliveryInfo(it.text, it.image) } ?: DeliveryInfo.NULL,
                    size = SizeGrid(sizes = sizes.orEmpty().map { Size(it.id, it.title, it.available) }, tableHtml = sizeTable.orEmpty()),
                    htmlText = description.orEmpty(),
                    similarProducts = SimilarProducts(
                        title = similar?.title.orEmpty(),
                        dataUrl = "${appProperties.serverAddressWithoutLastSlash}/${similar?.url.orEmpty().trimStart('/')}",
                        similarProducts = similar?.items.orEmpty().map { goodsViewDataFactory.create(it.toDomain()) },
                    ),
                    conditions = conditions.orEmpty(),
                    shareUrl = shareUrl.orEmpty(),
                )
            }
        }
}
