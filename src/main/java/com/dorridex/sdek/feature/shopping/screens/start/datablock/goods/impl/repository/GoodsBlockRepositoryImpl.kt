/*
 * Loads goods block data from a given URL through GoodsBlockApi and returns it as a domain
 * GoodsBlockData in an RxJava Single.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.impl.repository

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.GoodsBlockData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.repository.GoodsBlockRepository
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.impl.data.api.GoodsBlockApi

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GoodsBlockRepositoryImpl @Inject constructor(
    private val api: GoodsBlockApi,
    private val checkSingleError: CheckSingleError
) : GoodsBlockRepository {

    override fun loadData(url: String): Single<GoodsBlockData> {
        return api.load(url)
            .compose(checkSingleError())
            .map { it.data }
            .map { it.toDomain() }
    }

}
