package com.dorridex.sdek.feature.shopping.screens.catalog.domain.model

import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ErrorViewData

/**
 * A level of the catalog: the category it shows (null for the root) and its subcategories.
 */
data class Catalog(
    val categoryInfo: CategoryInfo?,
    val subcategories: List<Category>,
) {
    companion object {
        val EMPTY = Catalog(categoryInfo = null, subcategories = emptyList())
    }
}

/** The category a catalog level shows: its name and the URL of all its goods. */
data class CategoryInfo(val name: String, val dataUrl: String)

/** A category in a catalog level: its goods' URL, picture and how many subcategories it has. */
data class Category(
    val id: String,
    val name: String,
    val dataUrl: String,
    val image: String?,
    val subcategoriesCount: Int,
)

/**
 * The catalog screen's state. The first load of the root shows the catalog shimmer, of a
 * category the category shimmer; a reload keeps the data and shows the refresh indicator.
 */
data class CatalogViewStateSnapshot(
    val isCatalogLoading: Boolean = false,
    val isCategoryLoading: Boolean = false,
    val isUpdateIndicatorVisible: Boolean = false,
    val errorViewData: ErrorViewData? = null,
    val data: Catalog = Catalog.EMPTY,
) {
    val hasError: Boolean
        get() = errorViewData != null
}
