package com.dorridex.sdek.core.common.domain.model.pagination

/**
 * One page of [items] answering [params]; [hasMore] tells whether a next page can be asked for.
 */
data class CustomPaginationRequestResult<Q, T>(
    val params: CustomPaginationRequestParams<Q>,
    val items: List<T>,
    val hasMore: Boolean,
)
