package com.dorridex.sdek.feature.location.office.data.api

import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The server's offices: around a point, for an order, by text and one office's details.
 */
interface OfficesApi {
    /** The offices within [radius] metres of the point, each with its distance from it. */
    @GET("api/v2/offices")
    fun officesByLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int
    ): Single<List<OfficeDto>>

    /** The offices of the city that the order [orderNumber] goes through. */
    @GET("api/v2/offices/by-order")
    fun officesByOrder(@Query("orderNumber") orderNumber: String): Single<List<OfficeDto>>

    /** The offices whose code, address or city holds [query], with distances from the point when it is given. */
    @GET("api/v2/offices/search")
    fun searchOffices(
        @Query("query") query: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Single<List<OfficeDto>>

    /** One office with its working hours. */
    @GET("api/v2/offices/{code}")
    fun office(@Path("code") code: String): Single<OfficeDto>
}

/**
 * An office as the server gives it.
 */
data class OfficeDto(
    val code: String,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val workTime: String? = null
) {
    fun toOffice(): Office = Office(code = code, address = address, location = GeoLocation(latitude, longitude))
}
