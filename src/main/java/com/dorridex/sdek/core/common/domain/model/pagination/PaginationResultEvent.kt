package com.dorridex.sdek.core.common.domain.model.pagination

import com.dorridex.sdek.core.app.model.ErrorActionData

/**
 * What a paged list's loader did, one event per step: the first page (or a refresh, which loads
 * the first page again and ends as [FirstPageLoadSuccess]) and each next page, started, loaded or
 * failed. [P] are the request's params, [T] the items, [R] the first page's result.
 */
sealed interface PaginationResultEvent<P, T, R> {
    class FirstPageLoadStarted<P, T, R> : PaginationResultEvent<P, T, R>

    class FirstPageLoadSuccess<P, T, R>(val result: R) : PaginationResultEvent<P, T, R>

    class FirstPageLoadError<P, T, R>(val errorActionData: ErrorActionData) : PaginationResultEvent<P, T, R>

    class LoadMoreStared<P, T, R> : PaginationResultEvent<P, T, R>

    /** A next page is in: [allItems] are all the items loaded so far. */
    class LoadMoreSuccess<P, T, R>(val allItems: List<T>, val hasMore: Boolean) : PaginationResultEvent<P, T, R>

    class LoadMoreError<P, T, R>(val errorActionData: ErrorActionData) : PaginationResultEvent<P, T, R>

    class RefreshStarted<P, T, R> : PaginationResultEvent<P, T, R>

    class RefreshError<P, T, R>(val errorActionData: ErrorActionData) : PaginationResultEvent<P, T, R>
}
