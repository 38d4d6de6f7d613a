/*
 * Turns a dynamic block's state snapshot into the BlockViewState the screen renders. create first
 * asks the supplied view data factory to build view data from the snapshot's block data. It then
 * copies the loading, pull-to-refresh and error fields across unchanged and derives visibility
 * from the view data, the block info and the error.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewState
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DynamicDataBlockInfo

class DynamicBlockViewStateFactory {

    fun <BD, BVD : BlockViewData, BI : DynamicDataBlockInfo> create(
        blockInfo: BI,
        dataStateSnapshot: DynamicBlockDataStateSnapshot<BD>,
        viewDataFactory: DynamicBlockViewDataFactory<BD, BVD, BI>
    ): BlockViewState<BVD> {
        val blockViewData = viewDataFactory.create(
            blockInfo = blockInfo,
            data = dataStateSnapshot.blockData.data
        )

        return BlockViewState(
            blockInfo = blockInfo,
            isLoading = dataStateSnapshot.isLoading,
            isPullToRefreshRequested = dataStateSnapshot.isPullToRefreshRequested,
            error = dataStateSnapshot.error,
            isVisible = isVisible(blockInfo, dataStateSnapshot, blockViewData),
            data = blockViewData
        )
    }

    private fun <BD, BVD : BlockViewData> isVisible(
        blockInfo: DynamicDataBlockInfo,
        dataStateSnapshot: DynamicBlockDataStateSnapshot<BD>,
        blockViewData: BVD
    ): Boolean {
        // Example: view data visible, block not mandatory and an error set gives false, while the
        // same case with isMandatory true gives true, so a mandatory block stays shown on error.
        return blockViewData.isVisible && (blockInfo.isMandatory || !dataStateSnapshot.hasError)
    }
}
