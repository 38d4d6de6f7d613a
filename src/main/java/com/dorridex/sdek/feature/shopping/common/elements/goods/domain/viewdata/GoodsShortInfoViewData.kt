/*
 * Holds the data a goods card draws and builds it from a GoodsShortInfo by copying every field.
 * The prices arrive already formatted as text, so nothing is converted here.
 */
package com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata

import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLabelData
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsShortInfo

/**
 * A goods card's data.
 */
data class GoodsShortInfoViewData(
    val id: String,
    val name: String,
    val images: List<String>,
    val countryFlagUrl: String?,
    val price: String,
    val rawPrice: String?,
    val label: GoodsLabelData?,
) {
    /**
     * Every string is empty, every optional field is null and there are no images.
     */
    companion object {
        /** An empty card, e.g. under the show-all overlay. */
        val NULL = GoodsShortInfoViewData("", "", emptyList(), null, "", null, null)
    }
}

/**
 * Builds a card's data from a goods item.
 */
class GoodsShortInfoViewDataFactory {
    /**
     * with brings the item's fields into scope, so each argument reads the field of the same name.
     */
    fun create(goodsShortInfo: GoodsShortInfo): GoodsShortInfoViewData = with(goodsShortInfo) {
        GoodsShortInfoViewData(
            id = id,
            name = name,
            images = images,
            countryFlagUrl = countryFlagUrl,
            price = price,
            rawPrice = rawPrice,
            label = label,
        )
    }
}
