package com.dorridex.sdek.features.api.user.impl.data.api

import com.dorridex.sdek.features.api.user.domain.model.UserInfo
import com.dorridex.sdek.features.api.user.domain.model.v2.UserProfile
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

/**
 * The server's account of the logged-in user.
 */
interface UserApi {
    @GET("api/v2/user/info")
    fun getUserInfo(@Header("Authorization") authorization: String): Single<UserInfo>

    /** The session's profile (the session's token goes with the request). */
    @GET("api/v2/user/profile")
    fun getProfile(): Single<UserProfile>

    /** Stores the user's e-mail; the changed profile comes back (an invalid address is refused). */
    @PUT("api/v2/user/profile/email")
    fun saveEmail(@Body body: EmailBody): Single<UserProfile>
}

data class EmailBody(val email: String)
