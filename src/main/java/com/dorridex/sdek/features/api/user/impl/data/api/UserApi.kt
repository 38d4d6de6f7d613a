package com.dorridex.sdek.features.api.user.impl.data.api

import com.dorridex.sdek.features.api.user.domain.model.UserInfo
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The server's account of the logged-in user.
 */
interface UserApi {
    @GET("api/v2/user/info")
    fun getUserInfo(@Header("Authorization") authorization: String): Single<UserInfo>
}
