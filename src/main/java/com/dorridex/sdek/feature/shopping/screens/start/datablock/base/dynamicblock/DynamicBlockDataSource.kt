package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock

import io.reactivex.rxjava3.core.Single

/**
 * Loads a dynamic block's data from the URL its block info gives.
 */
interface DynamicBlockDataSource<BD : Any> {
    /** Data found at [url]. */
    fun loadData(url: String): Single<BD>
}
