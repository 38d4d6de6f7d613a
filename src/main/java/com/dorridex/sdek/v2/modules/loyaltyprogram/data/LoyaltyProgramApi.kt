package com.dorridex.sdek.v2.modules.loyaltyprogram.data

import com.dorridex.sdek.core.model.domain.loyaltyprogram.bonusburn.BonusBurnForecastItem
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The loyalty programme's bonuses of the session's user. */
interface LoyaltyProgramApi {
    /** A page of the bonuses that will burn, soonest first, with the pagination headers. */
    @GET("api/v2/loyalty/bonus/burn")
    fun getBonusBurnForecast(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Single<Response<List<BonusBurnForecastItem>>>
}
