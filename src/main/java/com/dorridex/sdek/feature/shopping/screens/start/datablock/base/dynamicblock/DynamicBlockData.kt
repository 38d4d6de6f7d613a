package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock

/**
 * The data a dynamic block holds now: its initial data until a load replaces it.
 */
data class DynamicBlockData<BD>(
    val data: BD
)
