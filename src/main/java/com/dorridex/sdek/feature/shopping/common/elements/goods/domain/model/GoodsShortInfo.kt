package com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model

/**
 * A goods item as lists and blocks show it: name, pictures, prices and an optional label.
 */
data class GoodsShortInfo(
    val id: String,
    val name: String,
    val images: List<String>,
    val countryFlagUrl: String?,
    val price: String,
    val rawPrice: String?,
    val label: GoodsLabelData?,
)

/** A goods label: its text and kind. */
data class GoodsLabelData(
    val text: String,
    val labelType: GoodsLabelType,
)

/** Kinds of goods labels, each with its own colour. */
enum class GoodsLabelType {
    DEFAULT,
    SALE,
}

/** How goods cards of a block or list are laid out. */
enum class GoodsLayoutType {
    PORTRAIT,
}
