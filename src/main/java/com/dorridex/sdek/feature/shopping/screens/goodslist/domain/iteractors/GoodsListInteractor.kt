package com.dorridex.sdek.feature.shopping.screens.goodslist.domain.iteractors

import com.dorridex.sdek.core.common.domain.model.pagination.PaginationInteractor
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsShortInfo
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestResult
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.SortVariant

/** Pages of a goods list, with its sort. */
interface GoodsListInteractor : PaginationInteractor<GoodsListRequestParams, GoodsShortInfo, GoodsListRequestResult> {
    /** Sorts the next pages by [sortVariant] (the server's default for null). */
    fun updateSortType(sortVariant: SortVariant?)

    fun getSortType(): SortVariant?
}
