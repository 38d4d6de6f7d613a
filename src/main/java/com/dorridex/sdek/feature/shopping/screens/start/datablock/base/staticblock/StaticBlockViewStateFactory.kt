/*
 * Builds the one fixed view state of a static block: not loading, no refresh, no error and always
 * visible, with view data made by the given factory from the block info alone.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.staticblock

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewState
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.StaticDataBlockInfo

class StaticBlockViewStateFactory {

    fun <BI : StaticDataBlockInfo, BVD : BlockViewData> create(
        blockInfo: BI,
        viewDataFactory: StaticBlockViewDataFactory<BI, BVD>
    ): BlockViewState<BVD> {
        return BlockViewState(
            blockInfo = blockInfo,
            isLoading = false,
            isPullToRefreshRequested = false,
            error = null,
            isVisible = true,
            data = viewDataFactory.create(blockInfo = blockInfo)
        )
    }
}
