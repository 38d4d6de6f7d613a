package com.dorridex.sdek.feature.shopping.screens.start.datablock.base

/**
 * View data of one start-screen block; a block whose data reports itself hidden is not shown.
 */
interface BlockViewData {
    /** Whether the data is worth showing; visible unless a block says otherwise. */
    val isVisible: Boolean
        get() = true
}
