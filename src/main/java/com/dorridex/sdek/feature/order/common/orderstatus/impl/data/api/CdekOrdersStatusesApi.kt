/*
 * One GET returns the whole status dictionary as a list of raw entries, any of whose fields may be
 * null.
 */
package com.dorridex.sdek.feature.order.common.orderstatus.impl.data.api

import com.dorridex.sdek.feature.order.common.orderstatus.impl.data.api.model.OrderStatusTypeDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The server's order status dictionary.
 */
interface CdekOrdersStatusesApi {
    @GET("api/v2/tracking/statuses")
    fun getOrderStatusTypes(): Single<List<OrderStatusTypeDto>>
}
