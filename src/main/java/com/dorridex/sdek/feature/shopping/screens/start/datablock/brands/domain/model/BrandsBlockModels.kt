package com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData

/**
 * Brands loaded for the brands block.
 */
data class BrandsBlockData(
    val items: List<BrandListItem>
)

/**
 * One loaded brand: its id, name, logo and the URL of its goods.
 */
data class BrandListItem(
    val id: String,
    val name: String,
    val logoUrl: String,
    val dataUrl: String
)

/**
 * The brands block as shown.
 */
data class BrandsBlockViewData(
    val items: List<BrandViewDataItem>
) : BlockViewData

/**
 * One brand as shown: its logo, and the URL opened on click.
 */
data class BrandViewDataItem(
    val id: String,
    val name: String,
    val logoUrl: String,
    val dataUrl: String
)
