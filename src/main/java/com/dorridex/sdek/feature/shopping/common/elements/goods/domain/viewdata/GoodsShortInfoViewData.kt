package com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata

/**
 * A goods card of the shop, as far as the tracking tab hands it on: its id and name.
 */
data class GoodsShortInfoViewData(
    val id: String,
    val name: String
)
