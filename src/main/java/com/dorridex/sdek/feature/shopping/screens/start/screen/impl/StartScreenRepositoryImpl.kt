package com.dorridex.sdek.feature.shopping.screens.start.screen.impl

import androidx.annotation.Keep
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.model.domain.infotype.InfoStateType
import com.dorridex.sdek.feature.shopping.common.data.api.ShoppingResponseDto
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLayoutType
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.BrandsBlockInfo
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DataBlockInfo
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.GoodsBlockInfo
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.LabelBlockInfo
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.repository.StartScreenRepository
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/** The start screen's layout in the shop API. */
interface StartScreenApi {
    @GET("api/v2/onlineshop/cdekshopping/main")
    fun loadLayout(): Single<ShoppingResponseDto<StartScreenLayoutDto>>
}

/** The layout: its blocks in order. */
@Keep
data class StartScreenLayoutDto(val blocks: List<DataBlockDto>)

/**
 * One block of the layout; [type] says which fields it uses (label: text, style; brands: url;
 * goods: title, url, showAllUrl, layout). URLs are paths on the API server.
 */
@Keep
data class DataBlockDto(
    val type: String,
    val isMandatory: Boolean?,
    val text: String?,
    val style: String?,
    val title: String?,
    val url: String?,
    val showAllUrl: String?,
    val layout: String?,
)

class StartScreenRepositoryImpl(
    private val api: StartScreenApi,
    private val checkSingleError: CheckSingleError,
    private val appProperties: AppProperties,
) : StartScreenRepository {

    override fun loadBlocks(): Single<List<DataBlockInfo>> =
        api.loadLayout()
            .compose(checkSingleError())
            .map { response -> response.data.blocks.mapNotNull { it.toDomain() } }

    /** A block of a type this app does not know is left out. */
    private fun DataBlockDto.toDomain(): DataBlockInfo? = when (type) {
        "label" -> LabelBlockInfo(
            text = text.orEmpty(),
            style = InfoStateType.entries.firstOrNull { it.name == style } ?: InfoStateType.DEFAULT,
        )
        "brands" -> BrandsBlockInfo(isMandatory = isMandatory ?: false, dataUrl = fullUrl(url))
        "goods" -> GoodsBlockInfo(
            isMandatory = isMandatory ?: false,
            dataUrl = fullUrl(url),
            title = title.orEmpty(),
            fullDataUrl = fullUrl(showAllUrl),
            contentStyle = GoodsLayoutType.entries.firstOrNull { it.name == layout } ?: GoodsLayoutType.PORTRAIT,
        )
        else -> null
    }

    private fun fullUrl(path: String?): String =
        "${appProperties.serverAddressWithoutLastSlash}/${path.orEmpty().trimStart('/')}"
}
