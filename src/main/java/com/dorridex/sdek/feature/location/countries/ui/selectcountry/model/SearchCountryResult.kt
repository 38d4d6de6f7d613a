/*
 * Models a country search outcome: matching countries, no match for a query, or no countries
 * loaded.
 */
package com.dorridex.sdek.feature.location.countries.ui.selectcountry.model

import com.dorridex.sdek.core.model.domain.country.Country

sealed class SearchCountryResult {
    data class NotEmptyResult(val items: List<Country>) : SearchCountryResult()
    object EmptySearchResult : SearchCountryResult()
    object EmptyCountryList : SearchCountryResult()
}
