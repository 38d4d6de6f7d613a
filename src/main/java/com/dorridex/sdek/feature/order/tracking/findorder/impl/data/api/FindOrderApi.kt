/*
 * A Retrofit endpoint that looks up an order by tracking number. Retrofit leaves out
 * lastDigitsCode when it is null, so a first search sends only the number.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.impl.data.api

import com.dorridex.sdek.feature.order.tracking.findorder.impl.data.api.model.FindOrderDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FindOrderApi {
    @GET("api/v2/tracking/find")
    fun findOrder(
        @Query("trackingNumber") trackingNumber: String,
        @Query("lastDigitsCode") lastDigitsCode: String?
    ): Single<FindOrderDto>
}
