package com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model

import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsShortInfo

/** Goods loaded for a goods block. */
data class GoodsBlockData(
    val items: List<GoodsBlockItem>
)

/** One goods item of a goods block. */
data class GoodsBlockItem(
    val goodsShortInfo: GoodsShortInfo
)
