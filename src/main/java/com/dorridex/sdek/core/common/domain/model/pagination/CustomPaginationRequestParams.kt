package com.dorridex.sdek.core.common.domain.model.pagination

/**
 * A request for page [page] (counted from 1) of [pageSize] items, with the query [queryParams]
 * that every page of the same list shares.
 */
data class CustomPaginationRequestParams<Q>(
    val queryParams: Q,
    val page: Int,
    val pageSize: Int,
)
