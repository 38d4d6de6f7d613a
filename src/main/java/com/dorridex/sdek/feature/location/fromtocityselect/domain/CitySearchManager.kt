/*
 * Paged city search for the two ends of a shipment; each call takes a query with page settings and
 * returns a Single of one page result typed by the same search params.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.domain

import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestParams
import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestResult
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.feature.location.fromtocityselect.domain.repository.params.CitySearchParams
import io.reactivex.rxjava3.core.Single

/** Searches the cities a shipment can leave from or go to, page by page. */
interface CitySearchManager {
    /**
     * Cities a shipment can leave from; the view model calls this while the FROM field is active.
     */
    fun searchShipmentFromCity(
        params: CustomPaginationRequestParams<CitySearchParams>
    ): Single<CustomPaginationRequestResult<CitySearchParams, City2>>

    /**
     * The destination side, called while the TO field is active.
     */
    fun searchShipmentToCity(
        params: CustomPaginationRequestParams<CitySearchParams>
    ): Single<CustomPaginationRequestResult<CitySearchParams, City2>>
}
