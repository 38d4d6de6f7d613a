/*
 * Drives the paged bonus burn forecast list. The interactor emits pagination events, and each one
 * is turned into a PaginationViewState on the computation thread and then handed to output on the
 * main thread. init must be called first: it stores output, subscribes to events and error
 * messages, and then requests the first page. UI events are forwarded to the interactor, and
 * load-more or refresh errors also send a message through errorMessagesSubject. clear releases the
 * interactor and every subscription.
 */
package com.dorridex.sdek.v2.modules.loyaltyprogram.domain.usecase

import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationResultEvent
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationViewState
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationViewStateBuilder
import com.dorridex.sdek.core.common.domain.model.pagination.SimplePaginationRequestParams
import com.dorridex.sdek.core.model.domain.loyaltyprogram.bonusburn.BonusBurnForecastItem
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.interactors.BonusBurnForecastInteractor
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.model.BonusUiEvent
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnForecastItemConverter
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnForecastViewItem
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnPaginationResult

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

internal class BonusBurnUC @Inject constructor(
    private val interactor: BonusBurnForecastInteractor,
    private val itemConverter: BonusBurnForecastItemConverter
) : BonusBurnUCContract.Input {

    private val logger = DebugLogger(6, "BonusBurnUC", "LOYALTY_PROGRAM: ")

    /**
     * Set only in init. Both subscription callbacks call it, so using the class before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var output: BonusBurnUCContract.Output

    /**
     * Starts as loading. Load-more and refresh transitions are built from this last built state,
     * so it must track the last state built for output.
     */
    private var viewState = PaginationViewState.createLoading<BonusBurnForecastViewItem>()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Carries error texts raised inside the computation-thread mapping over to the main thread,
     * where output shows them.
     */
    private val errorMessagesSubject: PublishSubject<String> = PublishSubject.create()

    override fun init(output: BonusBurnUCContract.Output) {
        this.output = output

        // Subscribing happens after output is set and before load, so the events caused by the
        // first load already have a subscriber.
        createPaginationEventsSubscription()
        createErrorMessagesSubscription()

        interactor.input.load(createParams())
    }


    override fun onEvent(event: BonusUiEvent.Burn) {
        logger.d("onBonusBurnUiEvent: $event")
        when (event) {
            is BonusUiEvent.Burn.Action -> interactor.input.onAction(action = event.action)
            is BonusUiEvent.Burn.LoadMore -> interactor.input.loadMore()
            is BonusUiEvent.Burn.Reload -> interactor.input.reload(isRefresh = event.isRefresh)
        }
    }


    /**
     * Once disposed, a CompositeDisposable disposes anything added to it later, so calling init
     * again on this instance would leave no live subscriptions.
     */
    override fun clear() {
        interactor.input.clear()
        compositeDisposable.dispose()
    }

    private fun createErrorMessagesSubscription() {
        compositeDisposable += errorMessagesSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { message ->
                output.showErrorMessage(message)
            })

    }

    private fun createPaginationEventsSubscription() {
        // Item conversion runs on the computation thread, where viewState is also read and
        // written. Only the finished state is applied to output on the main thread.
        compositeDisposable += interactor.observables.events
            .observeOn(Schedulers.computation())
            .map { event -> convertEventToViewState(event).also { viewState = it } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { viewState ->
                output.setBonusBurnForecastViewState(viewState)
            })
    }

    /**
     * One builder serves every event. The started and error transitions receive the last
     * viewState, while the success transitions build only from the data passed in.
     */
    private val builder = PaginationViewStateBuilder<BonusBurnForecastViewItem>()

    private fun convertEventToViewState(
        event: PaginationResultEvent<
            SimplePaginationRequestParams,
            BonusBurnForecastItem,
            BonusBurnPaginationResult
            >
    ): PaginationViewState<BonusBurnForecastViewItem> {
        // Logs only the event's class name, not its payload.
        logger.d("onEvent: ${event::class.java.simpleName}")
        return when (event) {
            is PaginationResultEvent.FirstPageLoadStarted -> builder.onFirstPageLoading()
            is PaginationResultEvent.FirstPageLoadSuccess -> builder.onFirstPageLoadSuccess(
                event.result.data.map { itemConverter.convert(it) },
                event.result.hasMore,
                event.result.noDataTitle,
                event.result.noDataMessage,
            )
            is PaginationResultEvent.FirstPageLoadError -> builder.onFirstPageLoadError(event.errorActionData)

            is PaginationResultEvent.LoadMoreStared -> builder.onLoadMoreStarted(viewState)
            is PaginationResultEvent.LoadMoreSuccess -> builder.onLoadMoreSuccess(
                event.allItems.map { itemConverter.convert(it) },
                event.hasMore
            )
            is PaginationResultEvent.LoadMoreError -> {
                // The text goes out as a side effect through errorMessagesSubject, while the
                // returned state is still derived from the last viewState.
                errorMessagesSubject.onNext(event.errorActionData.message)
                builder.onLoadMoreError(viewState)
            }

            is PaginationResultEvent.RefreshStarted -> builder.onRefreshStarted(viewState)
            is PaginationResultEvent.RefreshError -> {
                errorMessagesSubject.onNext(event.errorActionData.message)
                builder.onRefreshError(viewState)
            }
        }
    }

    /**
     * Only the first load in init uses these values, passed positionally as 0 and 20. Later pages
     * are requested through loadMore, with no params from here.
     */
    private fun createParams(): SimplePaginationRequestParams {
        return SimplePaginationRequestParams(
            0, 20
        )
    }
}
