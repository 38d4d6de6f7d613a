/*
 * Fetches one page of goods from the API using the request params. It runs the response through
 * the shared error check, then maps it to the domain result, using the same params.
 */
package com.dorridex.sdek.feature.shopping.screens.goodslist.impl.repository

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestResult
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.repository.GoodsListRepository
import com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api.GoodsListApi

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GoodsListRepositoryImpl @Inject constructor(
    private val api: GoodsListApi,
    private val checkSingleError: CheckSingleError,
) : GoodsListRepository {
    override fun loadGoods(params: GoodsListRequestParams): Single<GoodsListRequestResult> {
        return api.loadGoods(
            type = params.apiPath,
            page = params.page,
            pageSize = params.pageSize,
            sortField = params.sortVariant?.code,
            searchText = params.searchString
        )
            .compose(checkSingleError())
            .map { response -> response.toDomain(params) }
    }
}
