package com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.impl

import androidx.annotation.Keep
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.feature.shopping.common.data.api.ShoppingResponseDto
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandListItem
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandsBlockData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.repository.BrandsBlockRepository
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** Loads a brands block from the URL the start screen's layout gives it. */
interface BrandsBlockApi {
    @GET
    fun load(@Url url: String): Single<ShoppingResponseDto<BrandsBlockDataDto>>
}

/** A brand as the API lists it: its logo and the URL of its goods. */
@Keep
data class BrandDto(val id: String, val name: String, val logo: String, val url: String)

/** A brands block's brands. */
@Keep
data class BrandsBlockDataDto(val items: List<BrandDto>)

class BrandsBlockRepositoryImpl(
    private val api: BrandsBlockApi,
    private val checkSingleError: CheckSingleError,
) : BrandsBlockRepository {
    override fun loadData(url: String): Single<BrandsBlockData> =
        api.load(url)
            .compose(checkSingleError())
            .map { response ->
                BrandsBlockData(items = response.data.items.map { BrandListItem(it.id, it.name, it.logo, it.url) })
            }
}
