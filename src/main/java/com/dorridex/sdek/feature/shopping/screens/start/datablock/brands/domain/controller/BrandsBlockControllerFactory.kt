/*
 * Creates controllers for the brands block. Each create call returns a new DynamicBlockController,
 * seeded with brands data whose item list is empty. It is fed by the injected brands repository
 * and the brands view data factory, and every controller this factory makes shares those same two
 * instances.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.controller

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockControllerContract
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock.DynamicBlockController
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.datafactory.BrandsBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandsBlockData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandsBlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.repository.BrandsBlockRepository
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.BrandsBlockInfo

import javax.inject.Inject

class BrandsBlockControllerFactory @Inject constructor(
    private val dataSource: BrandsBlockRepository,
    private val viewDataFactory: BrandsBlockViewDataFactory
) {
    fun create(blockInfo: BrandsBlockInfo): BlockControllerContract<BrandsBlockViewData> {
        return DynamicBlockController(
            blockInfo = blockInfo,
            initialData = createInitialData(),
            dataSource = dataSource,
            viewDataFactory = viewDataFactory
        )
    }

    /**
     * Each controller gets its own initial data object, holding zero brand items.
     */
    private fun createInitialData(): BrandsBlockData {
        return BrandsBlockData(
            items = emptyList()
        )
    }
}
