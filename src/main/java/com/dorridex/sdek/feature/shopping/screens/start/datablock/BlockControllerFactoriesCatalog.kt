package com.dorridex.sdek.feature.shopping.screens.start.datablock

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockControllerContract
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.controller.BrandsBlockControllerFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.controller.GoodsBlockControllerFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain.LabelBlockControllerFactory
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.BrandsBlockInfo
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DataBlockInfo
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.GoodsBlockInfo
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.LabelBlockInfo
import javax.inject.Inject

/**
 * The block controller factories by block kind: each block info gets the controller of its kind.
 */
class BlockControllerFactoriesCatalog @Inject constructor(
    private val brandsFactory: BrandsBlockControllerFactory,
    private val goodsFactory: GoodsBlockControllerFactory,
    private val labelFactory: LabelBlockControllerFactory,
) {
    /** The controller of [blockInfo]; null for a kind no factory knows. */
    fun create(blockInfo: DataBlockInfo): BlockControllerContract<out BlockViewData>? = when (blockInfo) {
        is BrandsBlockInfo -> brandsFactory.create(blockInfo)
        is GoodsBlockInfo -> goodsFactory.create(blockInfo)
        is LabelBlockInfo -> labelFactory.create(blockInfo)
        else -> null
    }
}
