package com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model

import com.dorridex.sdek.core.common.domain.model.pagination.PaginationRequestParams
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationRequestResult
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsShortInfo

/**
 * A goods list request: the list's URL ([apiPath]), the page, the sort and the search text.
 */
data class GoodsListRequestParams(
    val apiPath: String,
    var searchString: String? = null,
    var sortVariant: SortVariant? = null,
    override var page: Int = 1,
    override var pageSize: Int = 0,
) : PaginationRequestParams

/** A message the list's answer carries, e.g. that nothing was found. */
data class GoodsListMessage(val type: String?, val text: String)

/** One page of a goods list, with the sort variants the list offers and its message. */
data class GoodsListRequestResult(
    override val items: List<GoodsShortInfo>,
    val currentPage: Int,
    val pages: Int,
    val sortVariants: List<SortVariant>,
    val message: GoodsListMessage?,
) : PaginationRequestResult<GoodsShortInfo> {
    override val hasMore: Boolean
        get() = currentPage < pages
}
