/*
 * Fetches one page of cities from the location API and turns it into a domain pagination result.
 * The query text, optional device coordinates, page number and page size come from the request
 * params. The select mode becomes a search type string. The raw response first goes through the
 * pagination handler transformer, and then each DTO is mapped to the domain model. The original
 * params are kept in the result, so callers can tell which page it answers.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.impl.repository

import com.dorridex.sdek.core.app.data.server.responseparser.HandlePaginationResponse
import com.dorridex.sdek.core.app.data.server.responseparser.PaginationRequestResponse
import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestParams
import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestResult
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.model.domain.city.dto.City2Dto
import com.dorridex.sdek.core.model.domain.city.dto.toDomain
import com.dorridex.sdek.feature.location.common.impl.data.api.LocationApi
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectMode
import com.dorridex.sdek.feature.location.fromtocityselect.domain.repository.CitySearchRepository
import com.dorridex.sdek.feature.location.fromtocityselect.domain.repository.params.CitySearchParams

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

internal class CitySearchRepositoryImpl @Inject constructor(
    private val api: LocationApi,
    private val handlePaginationResponse: HandlePaginationResponse,
) : CitySearchRepository {

    /**
     * When the device location is null, both latitude and longitude are sent as null together.
     */
    override fun searchCity(
        params: CustomPaginationRequestParams<CitySearchParams>,
        mode: CitySelectMode?,
        orderCreation: Boolean,
    ): Single<CustomPaginationRequestResult<CitySearchParams, City2>> =
        api.getCities2(
            name = params.queryParams.query,
            latitude = params.queryParams.deviceLocation?.latitude,
            longitude = params.queryParams.deviceLocation?.longitude,
            pageNumber = params.page,
            pageSize = params.pageSize,
            searchType = getSearchTypeCode(mode),
            orderCreation = orderCreation
        )
            .compose(handlePaginationResponse())
            .map { responseToDomain(params, it) }

    private fun getSearchTypeCode(mode: CitySelectMode?) =
        when(mode) {
            CitySelectMode.FROM -> "FROM"
            CitySelectMode.TO -> "TO"
            // A null mode yields a null search type, so the API call carries no mode.
            null -> null
        }

    /**
     * Runs only after the pagination handler, so it receives the parsed response rather than the
     * raw one.
     */
    private fun responseToDomain(
        params: CustomPaginationRequestParams<CitySearchParams>,
        items: PaginationRequestResponse<City2Dto>,
    ): CustomPaginationRequestResult<CitySearchParams, City2> {
        val domainItems = items.items.map { it.toDomain() }
        // Echoes the request params and copies hasMore from the response so the caller knows
        // whether to request the next page.
        return CustomPaginationRequestResult(params, domainItems, items.hasMore)
    }

}
