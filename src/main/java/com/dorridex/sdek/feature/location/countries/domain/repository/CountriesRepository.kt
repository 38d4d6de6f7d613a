package com.dorridex.sdek.feature.location.countries.domain.repository

import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import io.reactivex.rxjava3.core.Single

/** Source of the countries offered in country selection, narrowed by the caller's filter mode. */
interface CountriesRepository {
    /** Emits once the countries [filterMode] allows. */
    fun getCountriesFilterMode(filterMode: FilterMode): Single<List<Country>>
}
