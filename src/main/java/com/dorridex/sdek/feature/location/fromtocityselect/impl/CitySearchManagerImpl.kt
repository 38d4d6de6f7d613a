/*
 * Delegates city searches for a shipment's origin or destination to the city search repository.
 * Each method fixes the select mode and always passes true as the order-creation flag. The
 * pagination params and the resulting page pass through unchanged.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.impl

import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestParams
import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestResult
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.feature.location.fromtocityselect.domain.CitySearchManager
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectMode
import com.dorridex.sdek.feature.location.fromtocityselect.domain.repository.CitySearchRepository
import com.dorridex.sdek.feature.location.fromtocityselect.domain.repository.params.CitySearchParams

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

internal class CitySearchManagerImpl @Inject constructor(
    private val repository: CitySearchRepository,
) : CitySearchManager {

    /**
     * Uses mode FROM, which the repository sends to the API as the search type "FROM".
     */
    override fun searchShipmentFromCity(
        params: CustomPaginationRequestParams<CitySearchParams>
    ): Single<CustomPaginationRequestResult<CitySearchParams, City2>> {
        return repository.searchCity(params, CitySelectMode.FROM, true)
    }

    /**
     * Same as the origin search, but with mode TO, sent as search type "TO".
     */
    override fun searchShipmentToCity(
        params: CustomPaginationRequestParams<CitySearchParams>
    ): Single<CustomPaginationRequestResult<CitySearchParams, City2>> {
        return repository.searchCity(params, CitySelectMode.TO, true)
    }

}
