package com.dorridex.sdek.feature.order.common.orderstatus.domain.repository

import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The order status dictionary, by status code: cached on the device and refreshed from the server.
 */
interface StatusesRepository {
    fun getOrderStatusMap(): Single<Map<String, OrderStatusType>>

    /** Forgets the cached dictionary, so the next read asks the server. */
    fun clear(): Completable
}
