package com.dorridex.sdek.feature.location.fromtocityselect.ui.domain.model

import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectMode

/**
 * What the from/to city screen shows: the text of both fields, the cities picked so far, the
 * field being typed in, and the found cities ([cityList] null while there is no search) with the
 * progress, empty and error states around them.
 */
data class ViewState(
    val enteredTextFrom: String,
    val enteredTextTo: String,
    val selectedCityFrom: City2?,
    val selectedCityTo: City2?,
    val activeSelectMode: CitySelectMode,
    val cityList: List<City2>?,
    val isFullProgressIndicatorVisible: Boolean,
    val isSmallProgressIndicatorVisible: Boolean,
    val isEmptySearchResultMessageVisible: Boolean,
    val errorActionData: ErrorActionData?,
) {
    companion object {
        /** Both fields empty, typing in FROM, nothing found yet. */
        fun createDefault() = ViewState(
            enteredTextFrom = "",
            enteredTextTo = "",
            selectedCityFrom = null,
            selectedCityTo = null,
            activeSelectMode = CitySelectMode.FROM,
            cityList = null,
            isFullProgressIndicatorVisible = false,
            isSmallProgressIndicatorVisible = false,
            isEmptySearchResultMessageVisible = false,
            errorActionData = null,
        )
    }
}
