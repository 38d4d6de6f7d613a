package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.data

import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxProfileData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/** The server's ID endpoints (the user's session). */
interface IdxApi {
    /** The user's ID profile. */
    @GET("api/v2/idx/profile")
    fun getProfile(): Single<IdxProfileData>

    /** Sends the ID request; the profile comes back with the status SENT. */
    @POST("api/v2/idx/request")
    fun sendRequest(@Body profile: IdxProfileData): Single<IdxProfileData>

    /** Saves the edited profile. */
    @PUT("api/v2/idx/profile")
    fun saveProfile(@Body profile: IdxProfileData): Single<IdxProfileData>

    /** The passport issuing unit of [code] (6 digits); 404 when none has it. */
    @GET("api/v2/idx/unit")
    fun findUnit(@Query("code") code: String): Single<IdxUnit>
}

/** A passport issuing unit. */
data class IdxUnit(val code: String, val name: String)
