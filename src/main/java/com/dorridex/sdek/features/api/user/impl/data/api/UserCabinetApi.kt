package com.dorridex.sdek.features.api.user.impl.data.api

import com.dorridex.sdek.features.api.user.domain.model.v2.UserCabinet
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The user's cabinet (the session's token goes with each request). */
interface UserCabinetApi {
    @GET("api/v2/user/cabinet")
    fun getCabinet(): Single<UserCabinet>

    /** Applies a promo code; the changed cabinet comes back (an unknown or used code is refused). */
    @POST("api/v2/user/cabinet/promocode")
    fun applyPromoCode(@Body body: PromoCodeBody): Single<UserCabinet>
}

data class PromoCodeBody(val code: String)
