/*
 * Turns a goods block's info and its loaded data into GoodsBlockViewData. The title, data URL and
 * layout type come from the block info, and the item list comes from the loaded data.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.viewdata

import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock.DynamicBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.GoodsBlockData
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.GoodsBlockInfo

import javax.inject.Inject

class GoodsBlockViewDataFactory @Inject constructor(
    private val goodsShortInfoViewDataFactory: GoodsShortInfoViewDataFactory
) : DynamicBlockViewDataFactory<GoodsBlockData, GoodsBlockViewData, GoodsBlockInfo> {

    override fun create(
        blockInfo: GoodsBlockInfo,
        data: GoodsBlockData
    ): GoodsBlockViewData {
        // Items keep their order and count, because each item's goodsShortInfo is mapped
        // one-to-one by the shared GoodsShortInfoViewDataFactory. An empty data list gives an
        // empty items list.
        return GoodsBlockViewData(
            title = blockInfo.title,
            dataUrl = blockInfo.fullDataUrl,
            layoutType = blockInfo.contentStyle,
            items = data.items.map { goodsShortInfoViewDataFactory.create(it.goodsShortInfo) }
        )
    }
}
