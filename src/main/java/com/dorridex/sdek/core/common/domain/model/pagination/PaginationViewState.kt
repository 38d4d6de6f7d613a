package com.dorridex.sdek.core.common.domain.model.pagination

import com.dorridex.sdek.core.app.model.ErrorActionData

/**
 * What a paged list shows: its [items], the first page loading ([isLoading]), a refresh or a next
 * page on its way, the first page's error with its actions, and the texts of an empty list.
 */
data class PaginationViewState<T>(
    val items: List<T> = emptyList(),
    val hasMore: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val errorActionData: ErrorActionData? = null,
    val noDataTitle: String? = null,
    val noDataMessage: String? = null,
) {
    companion object {
        fun <T> createLoading(): PaginationViewState<T> = PaginationViewState(isLoading = true)
    }
}

/**
 * The list's next [PaginationViewState] for each step of its loader: a refresh or a next page
 * keeps what shows, and a failed one only ends its indicator (the error goes out as a message).
 */
class PaginationViewStateBuilder<T> {
    fun onFirstPageLoading(): PaginationViewState<T> = PaginationViewState.createLoading()

    fun onFirstPageLoadSuccess(items: List<T>, hasMore: Boolean, noDataTitle: String?, noDataMessage: String?) =
        PaginationViewState(items = items, hasMore = hasMore, noDataTitle = noDataTitle, noDataMessage = noDataMessage)

    fun onFirstPageLoadError(errorActionData: ErrorActionData) = PaginationViewState<T>(errorActionData = errorActionData)

    fun onLoadMoreStarted(viewState: PaginationViewState<T>) = viewState.copy(isLoadingMore = true)

    fun onLoadMoreSuccess(items: List<T>, hasMore: Boolean) = PaginationViewState(items = items, hasMore = hasMore)

    fun onLoadMoreError(viewState: PaginationViewState<T>) = viewState.copy(isLoadingMore = false)

    fun onRefreshStarted(viewState: PaginationViewState<T>) = viewState.copy(isRefreshing = true)

    fun onRefreshError(viewState: PaginationViewState<T>) = viewState.copy(isRefreshing = false)
}
