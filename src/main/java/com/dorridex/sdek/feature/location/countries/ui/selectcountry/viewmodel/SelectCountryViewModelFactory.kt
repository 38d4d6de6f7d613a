/*
 * Builds SelectCountryViewModel from the injected repository and errors helper so a
 * ViewModelProvider can create it.
 */
package com.dorridex.sdek.feature.location.countries.ui.selectcountry.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.feature.location.countries.domain.repository.CountriesRepository

import javax.inject.Inject

class SelectCountryViewModelFactory @Inject constructor(
    private val repo: CountriesRepository,
    private val errorsHelper: ErrorsHelper
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, a SelectCountryViewModel is returned and cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelectCountryViewModel(repo, errorsHelper) as T
    }
}
