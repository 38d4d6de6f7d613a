package com.dorridex.sdek.core.app.data.server.responseparser

/**
 * One page of a list answer with the paging the server sent in its headers.
 */
data class PaginationRequestResponse<T>(
    val items: List<T>,
    val paginationTotalPages: Int,
    val paginationTotalCount: Int,
    val paginationCurrentPage: Int,
) {
    /** True while pages after the current one remain. */
    val hasMore: Boolean
        get() = paginationCurrentPage < paginationTotalPages
}
