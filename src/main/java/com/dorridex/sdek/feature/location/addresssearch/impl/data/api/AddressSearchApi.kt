package com.dorridex.sdek.feature.location.addresssearch.impl.data.api

import com.dorridex.sdek.feature.location.addresssearch.impl.data.api.model.AutocompleteAddressesResponseDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The server's address autocomplete. */
interface AddressSearchApi {
    /** Addresses matching [searchString], within the city [cityId] when given. */
    @GET("api/v2/location/address/autocomplete")
    fun searchAddress(
        @Query("searchString") searchString: String,
        @Query("cityId") cityId: Long?,
    ): Single<AutocompleteAddressesResponseDto>
}
