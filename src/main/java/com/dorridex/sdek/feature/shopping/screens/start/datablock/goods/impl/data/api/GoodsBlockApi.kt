/*
 * Declares the Retrofit call that loads a goods block, and the mapping of its response body to
 * domain goods, one item per DTO in list order.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.impl.data.api

import androidx.annotation.Keep
import com.dorridex.sdek.feature.shopping.common.data.api.GoodsShortInfoDto
import com.dorridex.sdek.feature.shopping.common.data.api.ShoppingResponseDto
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.GoodsBlockData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.GoodsBlockItem
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** Loads a goods block from the URL the start screen's layout gives it. */
interface GoodsBlockApi {
    @GET
    fun load(@Url url: String): Single<ShoppingResponseDto<GoodsBlockDataDto>>
}

/** A goods block's goods. */
@Keep
data class GoodsBlockDataDto(val items: List<GoodsShortInfoDto>) {
    /**
     * Each DTO becomes one GoodsBlockItem in the same position. An empty list gives a block with
     * no goods.
     */
    fun toDomain() = GoodsBlockData(items = items.map { GoodsBlockItem(it.toDomain()) })
}
