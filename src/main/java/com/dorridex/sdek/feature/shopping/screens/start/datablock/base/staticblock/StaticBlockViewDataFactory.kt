package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.staticblock

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.StaticDataBlockInfo

/**
 * Builds a static block's view data from its info alone, as nothing is loaded for it.
 */
interface StaticBlockViewDataFactory<BI : StaticDataBlockInfo, BVD : BlockViewData> {
    /** View data for [blockInfo]. */
    fun create(blockInfo: BI): BVD
}
