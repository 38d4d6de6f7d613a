/*
 * The states the country selection screen can show: loading, an error with its action data, or a
 * search result.
 */
package com.dorridex.sdek.feature.location.countries.ui.selectcountry.model

import com.dorridex.sdek.core.app.model.ErrorActionData

sealed class SelectCountryViewState {

    object Loading : SelectCountryViewState()

    data class Error(val errorActionData: ErrorActionData) : SelectCountryViewState()

    data class ShowResult(val result: SearchCountryResult) : SelectCountryViewState()
}
