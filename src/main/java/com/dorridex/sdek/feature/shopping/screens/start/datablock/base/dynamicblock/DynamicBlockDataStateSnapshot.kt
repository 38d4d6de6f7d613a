/*
 * Holds one moment of a dynamic block's loading state; hasError is true whenever error is
 * non-null.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock

data class DynamicBlockDataStateSnapshot<BD>(
    val isLoading: Boolean,
    val isPullToRefreshRequested: Boolean,
    val error: Throwable?,
    val blockData: DynamicBlockData<BD>
) {
    val hasError = error != null
}
