package com.dorridex.sdek.feature.location.common.impl.data.api

import com.dorridex.sdek.core.model.domain.city.dto.City2Dto
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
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

    /**
     * One page of the cities whose name starts with [name], nearest to the given point first;
     * [searchType] FROM or TO keeps those a shipment may leave from or go to.
     */
    @GET("api/v2/location/cities")
    fun getCities2(
        @Query("name") name: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
        @Query("searchType") searchType: String?,
        @Query("orderCreation") orderCreation: Boolean,
    ): Single<Response<List<City2Dto>>>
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
