/*
 * Pages through the bonus-burn forecast. Input starts a first load, a reload or refresh, or the
 * next page, and every outcome is pushed as a PaginationResultEvent on events. The loaded items,
 * the hasMore flag, the page size and the request in flight are kept here between calls, and
 * results are written on the main thread. A first-page load disposes any running request; loadMore
 * is skipped while any fetch runs or when nothing more remains.
 */
package com.dorridex.sdek.v2.modules.loyaltyprogram.domain.interactors

import android.content.res.Resources
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.data.server.responseparser.PaginationRequestResponse
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationResultEvent
import com.dorridex.sdek.core.common.domain.model.pagination.SimplePaginationRequestParams
import com.dorridex.sdek.core.model.domain.loyaltyprogram.bonusburn.BonusBurnForecastItem
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnPaginationResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

private typealias BonusBurnEvent =
    PaginationResultEvent<SimplePaginationRequestParams, BonusBurnForecastItem, BonusBurnPaginationResult>

/**
 * Loads the bonus-burn forecast page by page with [loadPage] and tells each step as an event:
 * the first page (again on a reload or a refresh), then each next page from where the loaded
 * items end, while the last page said that more remain. One load runs at a time; the state lives
 * on the main thread.
 */
internal class BonusBurnForecastInteractor(
    private val loadPage: (SimplePaginationRequestParams) -> Single<PaginationRequestResponse<BonusBurnForecastItem>>,
    private val errorsHelper: ErrorsHelper,
    private val resources: Resources,
) {
    // A PublishSubject does not replay, so events sent before someone subscribes to
    // observables.events are lost.
    private val events = PublishSubject.create<BonusBurnEvent>()
    val input = Input()
    val observables = Observables(events)

    // The default is offset 0 and a limit of 20 until load() replaces it. Later fetches copy it
    // and change only the offset.
    private var params = SimplePaginationRequestParams(0, 20)
    private var items: List<BonusBurnForecastItem> = emptyList()
    private var hasMore = false
    private var request: Disposable? = null
    private var isLoading = false

    inner class Input {
        /**
         * The new params are stored first so that later loadMore calls use the same limit.
         */
        fun load(params: SimplePaginationRequestParams) {
            this@BonusBurnForecastInteractor.params = params
            loadFirstPage(isRefresh = false)
        }

        /** A refresh keeps what shows until the first page is in; else the list loads anew. */
        fun reload(isRefresh: Boolean) = loadFirstPage(isRefresh)

        fun loadMore() {
            // isLoading covers first-page loads too, so scrolling during a reload does not start a
            // second request.
            if (isLoading || !hasMore) return
            events.onNext(PaginationResultEvent.LoadMoreStared())
            // The offset is the number of items already held. For example, after a first page of
            // 20, the next request uses offset 20.
            request = fetch(params.copy(offset = items.size)).subscribe(
                { page ->
                    items = items + page.items
                    hasMore = page.hasMore
                    events.onNext(PaginationResultEvent.LoadMoreSuccess(items, hasMore))
                },
                { error -> events.onNext(PaginationResultEvent.LoadMoreError(errorData(error))) },
            )
        }

        /** The action of an error's button: retry loads the list again. */
        fun onAction(action: String) {
            // Only the retry code reloads; any other action code is ignored.
            if (action == ACTION_RETRY) loadFirstPage(isRefresh = false)
        }

        /**
         * Only the request is disposed; the subject stays open.
         */
        fun clear() {
            request?.dispose()
        }
    }

    class Observables(val events: Observable<BonusBurnEvent>)

    private fun loadFirstPage(isRefresh: Boolean) {
        /**
         * Disposing here drops a running page load as well, so its late result cannot be appended
         * to the fresh list.
         */
        request?.dispose()
        events.onNext(if (isRefresh) PaginationResultEvent.RefreshStarted() else PaginationResultEvent.FirstPageLoadStarted())
        request = fetch(params.copy(offset = 0)).subscribe(
            { page ->
                items = page.items
                hasMore = page.hasMore
                // The no-data texts go with every first page, so the screen has them ready if the
                // list is empty.
                val result = BonusBurnPaginationResult(
                    data = items,
                    hasMore = hasMore,
                    noDataTitle = resources.getString(R.string.bonus_burn_no_data_title),
                    noDataMessage = resources.getString(R.string.bonus_burn_no_data_message),
                )
                events.onNext(PaginationResultEvent.FirstPageLoadSuccess(result))
            },
            { error ->
                val data = errorData(error)
                // A failed refresh reports RefreshError and a failed first load reports
                // FirstPageLoadError, so the screen can keep or replace the list accordingly.
                events.onNext(if (isRefresh) PaginationResultEvent.RefreshError(data) else PaginationResultEvent.FirstPageLoadError(data))
            },
        )
    }

    private fun fetch(params: SimplePaginationRequestParams): Single<PaginationRequestResponse<BonusBurnForecastItem>> {
        // isLoading is set when the Single is built, and the caller subscribes at once. doFinally
        // clears it on success, on error and on dispose.
        isLoading = true
        return loadPage(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false }
    }

    // Every error offers the retry action, which onAction recognises.
    private fun errorData(error: Throwable) = ErrorActionData(
        errorMessage = errorsHelper.errorMessage(error),
        primaryAction = ActionData(ACTION_RETRY, resources.getString(R.string.action_retry)),
    )

    private companion object {
        // This code must equal the code that onAction compares against.
        const val ACTION_RETRY = "RETRY"
    }
}
