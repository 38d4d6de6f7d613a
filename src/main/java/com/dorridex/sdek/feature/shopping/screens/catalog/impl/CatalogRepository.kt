package com.dorridex.sdek.feature.shopping.screens.catalog.impl

import androidx.annotation.Keep
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.feature.shopping.common.data.api.ShoppingResponseDto
import com.dorridex.sdek.feature.shopping.screens.catalog.domain.model.Catalog
import com.dorridex.sdek.feature.shopping.screens.catalog.domain.model.Category
import com.dorridex.sdek.feature.shopping.screens.catalog.domain.model.CategoryInfo
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The catalog tree in the shop API, one level per call. */
interface CatalogApi {
    @GET("api/v2/onlineshop/cdekshopping/catalog")
    fun load(@Query("id") id: String?): Single<ShoppingResponseDto<CatalogDto>>
}

/** A catalog level: the category (none for the root) and its subcategories. */
@Keep
data class CatalogDto(val category: CategoryDto?, val items: List<CategoryDto>)

/** A category; [url] is the path of its goods list. */
@Keep
data class CategoryDto(val id: String, val name: String, val url: String, val image: String?, val childrenCount: Int?)

/** Loads catalog levels: the root for an empty id, else the category's subcategories. */
class CatalogRepository(
    private val api: CatalogApi,
    private val checkSingleError: CheckSingleError,
    private val appProperties: AppProperties,
) {
    fun load(catalogId: String): Single<Catalog> =
        api.load(catalogId.ifEmpty { null })
            .compose(checkSingleError())
            .map { response ->
                Catalog(
                    categoryInfo = response.data.category?.let { CategoryInfo(it.name, fullUrl(it.url)) },
                    subcategories = response.data.items.map {
                        Category(it.id, it.name, fullUrl(it.url), it.image, it.childrenCount ?: 0)
                    },
                )
            }

    private fun fullUrl(path: String) = "${appProperties.serverAddressWithoutLastSlash}/${path.trimStart('/')}"
}
