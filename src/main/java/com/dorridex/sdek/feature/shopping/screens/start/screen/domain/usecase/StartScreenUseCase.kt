/*
 * Drives the start screen's state through one behavior subject. Load resets the flags and fetches
 * the block layout on an io thread. It turns each block info into a controller, dropping infos the
 * catalog returns null for. It then combines the controllers' view-state streams into the block
 * list, in layout order, and starts each controller's own load. All subscriptions share one
 * CompositeDisposable, which load and clear empty, so a new load stops the previous one's streams.
 */
package com.dorridex.sdek.feature.shopping.screens.start.screen.domain.usecase

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ErrorViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.BlockControllerFactoriesCatalog
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockControllerContract
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewState
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.repository.StartScreenRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * The start screen's state: the layout is loading, failed, or its blocks, each with its own state.
 */
data class StartScreenViewState(
    val isLoading: Boolean = true,
    val isPullToRefreshVisible: Boolean = false,
    val errorViewData: ErrorViewData? = null,
    val blocks: List<BlockViewState<*>> = emptyList(),
)

/**
 * Loads the start screen: the layout of blocks from the server, a controller for each block from
 * the catalog of factories, then each block's own load. The state combines the blocks' states in
 * the layout's order.
 */
class StartScreenUseCase(
    private val blockFactoriesCatalog: BlockControllerFactoriesCatalog,
    private val authManager: AuthManager,
    private val repository: StartScreenRepository,
    private val resourcesProvider: ResourcesProvider,
    private val errorsHelper: ErrorsHelper,
    private val analytics: ShoppingAnalytics,
) {
    /**
     * The default state is loading with no blocks, so observers see progress before the first
     * load.
     */
    private val state = BehaviorSubject.createDefault(StartScreenViewState())
    private val disposables = CompositeDisposable()

    val viewState: Observable<StartScreenViewState> = state

    /** Loads the layout and its blocks again; [isPullToRefresh] keeps the blocks shown meanwhile. */
    fun load(isPullToRefresh: Boolean) {
        // Clearing first drops the previous layout request, combine and block loads. A late result
        // of an older load therefore cannot overwrite the new state.
        disposables.clear()
        // On pull-to-refresh, isLoading stays false so the current blocks remain shown under the
        // indicator. state.value cannot be null here because the subject was created with a
        // default.
        state.onNext(state.value!!.copy(isLoading = !isPullToRefresh, isPullToRefreshVisible = isPullToRefresh, errorViewData = null))
        // On failure the state is replaced whole, so blocks shown before are dropped and only the
        // error with its retry text remains.
        disposables.add(
            repository.loadBlocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { infos -> showBlocks(infos.mapNotNull(blockFactoriesCatalog::create), isPullToRefresh) },
                    { error ->
                        state.onNext(
                            StartScreenViewState(
                                isLoading = false,
                                errorViewData = ErrorViewData(
                                    title = resourcesProvider.getString(R.string.shopping_error_title),
                                    message = errorsHelper.errorMessage(error),
                                    buttonText = resourcesProvider.getString(R.string.action_retry),
                                ),
                            )
                        )
                    }
                )
        )
    }

    private fun showBlocks(
        controllers: List<BlockControllerContract<*>>,
        isPullToRefresh: Boolean,
    ) {
        // With no known blocks the screen ends loaded and empty. combineLatest over an empty list
        // would emit nothing, and the screen would stay in its previous state.
        if (controllers.isEmpty()) {
            state.onNext(StartScreenViewState(isLoading = false))
            return
        }
        // combineLatest emits only once every controller's stream has a value. A stream that
        // starts with its current state, as DynamicBlockController's does, lets the first list
        // come at once. The pull-to-refresh indicator stays on while any block still reports a
        // pull-to-refresh request, for example until the last refreshing block finishes.
        disposables.add(
            Observable.combineLatest(controllers.map { it.observables.getViewStateObservable() }) { states ->
                states.map { it as BlockViewState<*> }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { blocks ->
                    state.onNext(
                        StartScreenViewState(
                            isLoading = false,
                            isPullToRefreshVisible = blocks.any { it.isPullToRefreshRequested },
                            blocks = blocks,
                        )
                    )
                }
        )
        // Loads start after the combine is subscribed, so their loading and result states reach
        // the screen through each controller's view-state stream. The items of the returned stream
        // are ignored, and its errors are only logged.
        controllers.forEach { controller ->
            disposables.add(
                controller.input.load(isPullToRefresh)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { Timber.e(it) })
            )
        }
    }

    /** Stops the loads that still run. */
    fun clear() = disposables.clear()
}
