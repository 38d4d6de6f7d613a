package com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api

import androidx.annotation.Keep
import com.dorridex.sdek.feature.shopping.common.data.api.GoodsShortInfoDto
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListMessage
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestResult
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.SortVariant
import com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api.model.GoodsListMessageDto
import com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api.model.PagingInfoDto
import com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api.model.SortVariantDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** A goods list of the shop API at its own URL (a category, a brand, a block, the search). */
interface GoodsListApi {
    @GET
    fun loadGoods(
        @Url type: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sort") sortField: String?,
        @Query("search") searchText: String?,
    ): Single<GoodsListResponseDto>
}

/** A page of goods with its paging, sort variants and message. */
@Keep
data class GoodsListDataDto(
    val items: List<GoodsShortInfoDto>,
    val paging: PagingInfoDto,
    val sortVariants: List<SortVariantDto>?,
    val message: GoodsListMessageDto?,
)

@Keep
data class GoodsListResponseDto(val data: GoodsListDataDto) {
    /** The page as the domain sees it; invalid sort variants and a blank message are dropped. */
    fun toDomain(params: GoodsListRequestParams) = GoodsListRequestResult(
        items = data.items.map { it.toDomain() },
        currentPage = data.paging.currentPage.takeIf { it > 0 } ?: params.page,
        pages = data.paging.pages,
        sortVariants = data.sortVariants.orEmpty().filter { it.isValid() }.map { SortVariant(code = it.key!!, title = it.title!!) },
        message = data.message?.takeIf { it.isValid() }?.let { GoodsListMessage(it.type, it.text!!) },
    )
}
