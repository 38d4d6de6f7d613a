package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DynamicDataBlockInfo

/**
 * Builds a dynamic block's view data from its info and the data it holds.
 */
interface DynamicBlockViewDataFactory<BD, BVD : BlockViewData, BI : DynamicDataBlockInfo> {
    /** View data for [blockInfo] showing [data]. */
    fun create(blockInfo: BI, data: BD): BVD
}
