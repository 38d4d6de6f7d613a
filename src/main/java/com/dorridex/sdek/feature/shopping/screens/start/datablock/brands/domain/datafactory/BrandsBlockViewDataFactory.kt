/*
 * Converts loaded brands data into brand view data by mapping each brand list item, in order, to a
 * view item with the same id, name, logo URL and data URL. An empty item list yields view data
 * with an empty list.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.datafactory

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock.DynamicBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandListItem
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandViewDataItem
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandsBlockData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandsBlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.BrandsBlockInfo

import javax.inject.Inject

class BrandsBlockViewDataFactory @Inject constructor() : DynamicBlockViewDataFactory<BrandsBlockData, BrandsBlockViewData, BrandsBlockInfo> {

    override fun create(
        blockInfo: BrandsBlockInfo,
        data: BrandsBlockData
    ): BrandsBlockViewData {
        // Example: items [A, B] become view items [A', B'] in the same order, and those are then
        // wrapped in one BrandsBlockViewData.
        return data.items.map {
            createItemViewData(it)
        }.let {
            BrandsBlockViewData(items = it)
        }
    }

    private fun createItemViewData(item: BrandListItem): BrandViewDataItem {
        return BrandViewDataItem(
            id = item.id,
            name = item.name,
            logoUrl = item.logoUrl,
            dataUrl = item.dataUrl
        )
    }
}
