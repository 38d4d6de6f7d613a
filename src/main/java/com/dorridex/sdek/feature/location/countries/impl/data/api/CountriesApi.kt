package com.dorridex.sdek.feature.location.countries.impl.data.api

import com.dorridex.sdek.core.model.domain.city.dto.CountryDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The server's country list. */
interface CountriesApi {
    /** The countries that [filterMode] allows, e.g. ORDER: those an order may be sent from or to. */
    @GET("api/v2/countries")
    fun getCountries(@Query("filterMode") filterMode: String): Single<List<CountryDto>>
}
