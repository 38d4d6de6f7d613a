/*
 * Implements the address search repository on top of the API. It sends the typed text and the city
 * id, runs the reply through the shared error check, and then maps it into domain search results.
 */
package com.dorridex.sdek.feature.location.addresssearch.impl.repository

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.feature.location.addresssearch.domain.model.AddressSearchResults
import com.dorridex.sdek.feature.location.addresssearch.domain.repository.AddressSearchRepository
import com.dorridex.sdek.feature.location.addresssearch.impl.data.api.AddressSearchApi

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class AddressSearchRepositoryImpl @Inject constructor(
    private val api: AddressSearchApi,
    private val checkSingleError: CheckSingleError,
) : AddressSearchRepository {

    override fun searchAddress(
        searchString: String,
        city: City2?,
    ): Single<AddressSearchResults> {
        // A null city sends a null id to the API. Mapping comes after the error check, so the
        // mapper only sees what the check lets through, and it also receives the original search
        // string.
        return api.searchAddress(searchString, city?.id)
            .compose(checkSingleError())
            .map(searchAddressMapper(searchString))
    }
}
