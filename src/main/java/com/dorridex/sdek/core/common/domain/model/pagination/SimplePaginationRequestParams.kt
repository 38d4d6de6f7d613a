package com.dorridex.sdek.core.common.domain.model.pagination

/**
 * A request for [limit] items of a list from position [offset] (0 for the first page), so that a
 * next page starts where the items loaded so far end.
 */
data class SimplePaginationRequestParams(
    val offset: Int,
    val limit: Int,
) {
    /** The page (counted from 1) that [offset] lies on, as the server counts its pages. */
    val page: Int
        get() = offset / limit + 1
}
