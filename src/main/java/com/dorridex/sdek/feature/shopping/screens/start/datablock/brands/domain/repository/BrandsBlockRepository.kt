package com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.repository

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock.DynamicBlockDataSource
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandsBlockData

/**
 * Loads the brands of a brands block.
 */
interface BrandsBlockRepository : DynamicBlockDataSource<BrandsBlockData>
