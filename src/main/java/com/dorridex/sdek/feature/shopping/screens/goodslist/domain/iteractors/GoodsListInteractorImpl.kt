/*
 * Connects the goods list to the shared pagination interactor. The base class is given a page size
 * of 6 and a debug tag, and it owns the request params. loadData passes those params to the
 * repository unchanged. The sort variant is stored in the same shared params, so a change affects
 * only loads that read params after it.
 */
package com.dorridex.sdek.feature.shopping.screens.goodslist.domain.iteractors

import android.content.res.Resources

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationInteractorImpl
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsShortInfo
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestResult
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.SortVariant
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.repository.GoodsListRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GoodsListInteractorImpl @Inject constructor(
    resources: Resources,
    errorsHelper: ErrorsHelper,
    private val repository: GoodsListRepository,
) :
    PaginationInteractorImpl<GoodsListRequestParams, GoodsShortInfo, GoodsListRequestResult>(
        resources = resources,
        errorsHelper = errorsHelper,
        pageSize = 6,
        debugTag = "SHOPPING: ",
    ),
    GoodsListInteractor {

    override fun loadData(params: GoodsListRequestParams): Single<GoodsListRequestResult> {
        return repository.loadGoods(params)
    }

    /**
     * Passing null clears the sort, and the repository then sends a null sort field.
     */
    override fun updateSortType(sortVariant: SortVariant?) {
        params.sortVariant = sortVariant
    }

    /**
     * Returns the variant currently held in the shared params, which may be null.
     */
    override fun getSortType(): SortVariant? {
        return params.sortVariant
    }

}
