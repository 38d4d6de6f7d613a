package com.dorridex.sdek.feature.location.common.impl.data.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The server's location services.
 */
interface LocationApi {
    /** The city at the given point, or the one the server picks for the caller without one. */
    @GET("api/v2/location/define")
    fun defineCity(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Single<DefinedCityDto>
}

/**
 * A city as the location service defines it.
 */
data class DefinedCityDto(
    val id: Long,
    val name: String,
    val latitude: Double? = null,
    val longitude: Double? = null
)
