package com.dorridex.sdek.feature.shopping.screens.start.datablock.base

import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DataBlockInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Controller of one start-screen block, split into commands (input) and state streams (observables).
 */
interface BlockControllerContract<BVD : BlockViewData> {
    /** Commands the screen sends to the block. */
    val input: Input<BVD>

    /** Block info and view state the screen observes. */
    val observables: Observables<BVD>

    /** Commands: load the block's data, or sync it with what changed elsewhere. */
    interface Input<BVD : BlockViewData> {
        /** Loads the block and emits its states; the flag says a pull-to-refresh asked for it. */
        fun load(isPullToRefreshVisible: Boolean): Observable<BlockViewState<BVD>>

        /** Brings the block up to date without a full load. */
        fun sync()
    }

    /** What the block describes and how it looks now. */
    interface Observables<BVD : BlockViewData> {
        /** The info the block was built from. */
        fun getDataBlockInfo(): DataBlockInfo

        /** Current and later view states of the block. */
        fun getViewStateObservable(): Observable<BlockViewState<BVD>>
    }
}
