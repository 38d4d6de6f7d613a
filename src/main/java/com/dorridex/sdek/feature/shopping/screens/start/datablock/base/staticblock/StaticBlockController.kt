/*
 * Serves a block whose content is fixed by its block info and is never reloaded. The view state is
 * built once in the constructor from the static view data factory. It is pushed into a
 * BehaviorSubject, so subscribers receive it at once, and it is also returned by every load call.
 * The controller serves as its own input and observables facets.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.staticblock

import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockControllerContract
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewState
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DataBlockInfo
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.StaticDataBlockInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class StaticBlockController<BI : StaticDataBlockInfo, BVD : BlockViewData>(
    private val blockInfo: BI,
    viewStateFactory: StaticBlockViewDataFactory<BI, BVD>
) : BlockControllerContract<BVD>,
    BlockControllerContract.Input<BVD>,
    BlockControllerContract.Observables<BVD> {

    private val blockViewState = StaticBlockViewStateFactory()
        .create(
            blockInfo = blockInfo,
            viewDataFactory = viewStateFactory
        )

    /**
     * A BehaviorSubject replays its latest value, so a subscriber that joins late still gets the
     * single state.
     */
    private val viewStateSubject: BehaviorSubject<BlockViewState<BVD>> = BehaviorSubject.create()

    init {
        viewStateSubject.onNext(blockViewState)
    }

    override val input: BlockControllerContract.Input<BVD>
        get() = this
    override val observables: BlockControllerContract.Observables<BVD>
        get() = this

    /**
     * The flag is ignored: each call emits the same prebuilt state, so no loading or error state
     * ever appears.
     */
    override fun load(isPullToRefreshVisible: Boolean): Observable<BlockViewState<BVD>> {
        return Observable.just(blockViewState)
    }

    override fun sync() = doNothing()

    override fun getDataBlockInfo(): DataBlockInfo = blockInfo
    override fun getViewStateObservable(): Observable<BlockViewState<BVD>> = viewStateSubject
}
