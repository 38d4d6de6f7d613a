package com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.repository

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock.DynamicBlockDataSource
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.GoodsBlockData

/** Loads the goods of a goods block. */
interface GoodsBlockRepository : DynamicBlockDataSource<GoodsBlockData>
