/*
 * Keeps one loadable block's state in a mutable snapshot and republishes it as view state. Each
 * load builds a loading copy of the snapshot and emits it first. It then emits a copy that carries
 * either the loaded data or the error. Every emission goes through publish, which stores the
 * snapshot and then pushes the rebuilt view state into a behavior subject, so a new subscriber to
 * getViewStateObservable gets the latest state at once. Sync republishes the stored snapshot
 * unchanged.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockControllerContract
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewState
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DataBlockInfo
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.DynamicDataBlockInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Controller of a block that loads its data: starts from [initialData], emits a loading state on
 * each load, then the loaded data or the error (keeping the data it had).
 */
class DynamicBlockController<BI : DynamicDataBlockInfo, BD : Any, BVD : BlockViewData>(
    private val blockInfo: BI,
    initialData: BD,
    private val dataSource: DynamicBlockDataSource<BD>,
    private val viewDataFactory: DynamicBlockViewDataFactory<BD, BVD, BI>
) : BlockControllerContract<BVD>,
    BlockControllerContract.Input<BVD>,
    BlockControllerContract.Observables<BVD> {

    private val viewStateFactory = DynamicBlockViewStateFactory()

    private var snapshot = DynamicBlockDataStateSnapshot(
        isLoading = false,
        isPullToRefreshRequested = false,
        error = null,
        blockData = DynamicBlockData(initialData)
    )

    /**
     * Declared after snapshot because createViewState reads it during construction. Moving this
     * above snapshot would read it before it is set.
     */
    private val viewStateSubject = BehaviorSubject.createDefault(createViewState())

    override val input: BlockControllerContract.Input<BVD>
        get() = this

    override val observables: BlockControllerContract.Observables<BVD>
        get() = this

    override fun load(isPullToRefreshVisible: Boolean): Observable<BlockViewState<BVD>> {
        // The error is cleared so an old failure is not shown while the new load runs. The data
        // stays whatever the block held before, so the old content remains during loading.
        val loading = snapshot.copy(
            isLoading = true,
            isPullToRefreshRequested = isPullToRefreshVisible,
            error = null
        )
        // On error the loading copy's data is kept, so a failed refresh still has the last data
        // beside the error. Nothing loads and nothing is published until the caller subscribes,
        // because publish runs inside map.
        return dataSource.loadData(blockInfo.dataUrl)
            .map { loading.copy(isLoading = false, isPullToRefreshRequested = false, blockData = DynamicBlockData(it)) }
            .onErrorReturn { loading.copy(isLoading = false, isPullToRefreshRequested = false, error = it) }
            .toObservable()
            .startWithItem(loading)
            .map { publish(it) }
    }

    /** Emits the current state again, rebuilt from the data the block holds. */
    override fun sync() = publish(snapshot).let { }

    override fun getDataBlockInfo(): DataBlockInfo = blockInfo

    override fun getViewStateObservable(): Observable<BlockViewState<BVD>> = viewStateSubject

    /**
     * The snapshot must be stored before createViewState, which builds the view state from the
     * field, not from the argument.
     */
    private fun publish(newSnapshot: DynamicBlockDataStateSnapshot<BD>): BlockViewState<BVD> {
        snapshot = newSnapshot
        return createViewState().also { viewStateSubject.onNext(it) }
    }

    private fun createViewState(): BlockViewState<BVD> = viewStateFactory.create(
        blockInfo = blockInfo,
        dataStateSnapshot = snapshot,
        viewDataFactory = viewDataFactory
    )
}
