package com.dorridex.sdek.feature.location.addresssearch.domain.repository

import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.feature.location.addresssearch.domain.model.AddressSearchResults
import io.reactivex.rxjava3.core.Single

/** Address autocomplete, optionally narrowed to one [city]. */
interface AddressSearchRepository {
    /** Suggestions for the typed [searchString]; a null [city] searches without a city. */
    fun searchAddress(searchString: String, city: City2?): Single<AddressSearchResults>
}
