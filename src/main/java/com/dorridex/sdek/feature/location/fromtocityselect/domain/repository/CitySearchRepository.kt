package com.dorridex.sdek.feature.location.fromtocityselect.domain.repository

import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestParams
import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestResult
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectMode
import com.dorridex.sdek.feature.location.fromtocityselect.domain.repository.params.CitySearchParams
import io.reactivex.rxjava3.core.Single

/** Cities by name from the server, one page per call; [mode] narrows them to departure or destination. */
interface CitySearchRepository {
    fun searchCity(
        params: CustomPaginationRequestParams<CitySearchParams>,
        mode: CitySelectMode?,
        orderCreation: Boolean,
    ): Single<CustomPaginationRequestResult<CitySearchParams, City2>>
}
