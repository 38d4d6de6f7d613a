package com.dorridex.sdek.v2.modules.loyaltylevels.data

import com.dorridex.sdek.v2.modules.loyaltylevels.domain.model.UserLoyaltyLevel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/** The loyalty level of the session's user. */
interface UserLoyaltyLevelApi {
    @GET("api/v2/loyalty/level")
    fun getUserLoyaltyLevel(): Single<UserLoyaltyLevel>
}
