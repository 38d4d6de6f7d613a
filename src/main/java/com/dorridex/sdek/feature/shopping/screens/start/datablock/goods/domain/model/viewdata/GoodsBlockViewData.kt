package com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.viewdata

import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLayoutType
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData

/**
 * A goods block as shown: its title, the URL "show all" opens, the cards' layout and the cards.
 */
data class GoodsBlockViewData(
    val title: String,
    val dataUrl: String,
    val layoutType: GoodsLayoutType,
    val items: List<GoodsShortInfoViewData>,
) : BlockViewData
