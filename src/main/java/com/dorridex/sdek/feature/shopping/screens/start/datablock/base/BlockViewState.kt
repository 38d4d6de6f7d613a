package com.dorridex.sdek.feature.shopping.screens.start.datablock.base

import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DataBlockInfo

/**
 * Everything the start screen needs to draw one block: its info, load phase, error and view data.
 */
data class BlockViewState<out BVD : BlockViewData>(
    val blockInfo: DataBlockInfo,
    val isLoading: Boolean,
    val isPullToRefreshRequested: Boolean,
    val error: Throwable?,
    val isVisible: Boolean,
    val data: BVD
)
