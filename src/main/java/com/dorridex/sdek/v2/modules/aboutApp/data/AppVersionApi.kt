package com.dorridex.sdek.v2.modules.aboutApp.data

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app's newest version that the store offers for [platform].
 */
interface AppVersionApi {
    @GET("api/v2/app/version")
    fun getLatestVersion(@Query("platform") platform: String = "android"): Single<AppVersionResponse>
}

data class AppVersionResponse(val latestVersion: String)
