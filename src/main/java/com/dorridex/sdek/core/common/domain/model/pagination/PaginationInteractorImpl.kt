package com.dorridex.sdek.core.common.domain.model.pagination

import android.content.res.Resources
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/** The paging part of a list request: which page, of what size. */
interface PaginationRequestParams {
    var page: Int
    var pageSize: Int
}

/** One page of a list answer: its items and whether pages remain after it. */
interface PaginationRequestResult<T> {
    val items: List<T>
    val hasMore: Boolean
}

/**
 * A paged list as loaded so far: its items, the last page's answer, whether a page is loading
 * (the first, or a next one), whether the last page is in, and the last load's error message.
 */
data class PaginationState<T, R>(
    val items: List<T> = emptyList(),
    val lastResult: R? = null,
    val isLoading: Boolean = false,
    val isNextPageLoading: Boolean = false,
    val isLastPage: Boolean = false,
    val errorMessage: String? = null,
)

/** Loads a list page by page with the request [params]. */
interface PaginationInteractor<P : PaginationRequestParams, T, R : PaginationRequestResult<T>> {
    val state: Observable<PaginationState<T, R>>

    /** Starts the list again from its first page with [params]. */
    fun reload(params: P)

    /** Loads the page after the last one, unless a load runs or the last page is in. */
    fun loadNextPage()
}

/**
 * Pages of [pageSize] items, loaded one after another by [loadData] with the shared [params]:
 * a reload starts at page 1 and drops what was loaded, each next page is appended.
 */
abstract class PaginationInteractorImpl<P : PaginationRequestParams, T, R : PaginationRequestResult<T>>(
    private val resources: Resources,
    private val errorsHelper: ErrorsHelper,
    private val pageSize: Int,
    private val debugTag: String,
) : PaginationInteractor<P, T, R> {

    protected lateinit var params: P

    private val stateSubject = BehaviorSubject.createDefault(PaginationState<T, R>())
    override val state: Observable<PaginationState<T, R>> = stateSubject

    private var loading: Disposable? = null

    protected abstract fun loadData(params: P): Single<R>

    override fun reload(params: P) {
        this.params = params
        loading?.dispose()
        stateSubject.onNext(PaginationState(isLoading = true))
        load(page = 1)
    }

    override fun loadNextPage() {
        val current = stateSubject.value!!
        if (current.isLoading || current.isNextPageLoading || current.isLastPage) return
        stateSubject.onNext(current.copy(isNextPageLoading = true, errorMessage = null))
        load(page = params.page + 1)
    }

    private fun load(page: Int) {
        params.page = page
        params.pageSize = pageSize
        loading = loadData(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val before = if (page == 1) emptyList() else stateSubject.value!!.items
                    stateSubject.onNext(PaginationState(items = before + result.items, lastResult = result, isLastPage = !result.hasMore))
                },
                { error ->
                    Timber.tag(debugTag).d(error)
                    if (page > 1) params.page = page - 1
                    stateSubject.onNext(
                        stateSubject.value!!.copy(
                            isLoading = false,
                            isNextPageLoading = false,
                            errorMessage = errorsHelper.errorMessage(error),
                        )
                    )
                }
            )
    }
}
