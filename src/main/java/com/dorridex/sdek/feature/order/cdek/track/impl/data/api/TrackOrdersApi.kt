package com.dorridex.sdek.feature.order.cdek.track.impl.data.api

import com.dorridex.sdek.feature.order.cdek.track.impl.data.api.model.TrackOrdersDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Tracking info of stored orders; with a session it holds the user's own orders too.
 */
interface TrackOrdersApi {
    @GET("api/v2/tracking/orders")
    fun loadOrders(@Query("numbers") numbers: String): Single<TrackOrdersDto>
}
