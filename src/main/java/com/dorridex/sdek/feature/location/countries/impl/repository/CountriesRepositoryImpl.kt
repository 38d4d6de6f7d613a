package com.dorridex.sdek.feature.location.countries.impl.repository

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.model.domain.city.dto.toDomain
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.feature.location.countries.domain.repository.CountriesRepository
import com.dorridex.sdek.feature.location.countries.impl.data.api.CountriesApi
import io.reactivex.rxjava3.core.Single

/** The countries from the server, with server errors checked. */
class CountriesRepositoryImpl(
    private val api: CountriesApi,
    private val checkSingleError: CheckSingleError,
) : CountriesRepository {
    /**
     * The enum name is the exact server value, for example ORDER, so renaming a constant changes
     * the request.
     */
    override fun getCountriesFilterMode(filterMode: FilterMode): Single<List<Country>> =
        api.getCountries(filterMode.name)
            .compose(checkSingleError())
            .map { countries -> countries.map { it.toDomain() } }
}
