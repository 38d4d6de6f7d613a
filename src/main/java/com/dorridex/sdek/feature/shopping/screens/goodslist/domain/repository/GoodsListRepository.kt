/*
 * Loads one page of a goods list as an Rx Single, built from the request params.
 */
package com.dorridex.sdek.feature.shopping.screens.goodslist.domain.repository

import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestResult
import io.reactivex.rxjava3.core.Single

/** Loads pages of goods lists. */
interface GoodsListRepository {
    /**
     * The search view model calls this directly for its first page of results.
     */
    fun loadGoods(params: GoodsListRequestParams): Single<GoodsListRequestResult>
}
