package com.dorridex.sdek.data.api

import com.dorridex.sdek.data.model.CheckOffice
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Whether an office takes shipments of the given direction in the given city. */
interface OfficeCheckApi {
    /** [direction] is the step's code: SENDER (the office receives) or RECEIVER (it hands out). */
    @GET("api/v2/office/check")
    fun checkOffice(
        @Query("officeCode") officeCode: String,
        @Query("cityId") cityId: Long?,
        @Query("direction") direction: String,
    ): Single<CheckOffice>
}
