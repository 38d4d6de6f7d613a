/*
 * Builds the controller for a goods block on the start screen. Each call to create passes the
 * given block info, an empty GoodsBlockData seed, the injected repository and the injected
 * view-data factory into a DynamicBlockController.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.controller

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockControllerContract
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock.DynamicBlockController
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.GoodsBlockData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.viewdata.GoodsBlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.viewdata.GoodsBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.repository.GoodsBlockRepository
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.GoodsBlockInfo

import javax.inject.Inject

class GoodsBlockControllerFactory @Inject constructor(
    private val dataSource: GoodsBlockRepository,
    private val viewDataFactory: GoodsBlockViewDataFactory
) {

    fun create(
        blockInfo: GoodsBlockInfo
    ): BlockControllerContract<GoodsBlockViewData> {
        // The repository and view-data factory instances are shared by every controller this
        // factory creates. The seed data is built fresh on each call.
        return DynamicBlockController(
            blockInfo = blockInfo,
            initialData = createInitialData(),
            dataSource = dataSource,
            viewDataFactory = viewDataFactory
        )
    }

    /**
     * Seed value with no items. GoodsBlockViewDataFactory maps this to view data whose items list
     * is empty.
     */
    private fun createInitialData(): GoodsBlockData {
        return GoodsBlockData(
            emptyList()
        )
    }
}
