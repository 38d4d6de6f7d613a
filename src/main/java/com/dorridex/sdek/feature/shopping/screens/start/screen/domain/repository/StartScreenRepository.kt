package com.dorridex.sdek.feature.shopping.screens.start.screen.domain.repository

import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DataBlockInfo
import io.reactivex.rxjava3.core.Single

/** Loads the start screen's layout: its blocks, in order. */
interface StartScreenRepository {
    fun loadBlocks(): Single<List<DataBlockInfo>>
}
