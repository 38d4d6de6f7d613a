/*
 * Builds OfficesViewModel instances for the ViewModelProvider machinery. Dependencies arrive once
 * through the injected constructor and are kept as fields, and every create call hands those same
 * instances to a new OfficesViewModel, so view models made by one factory share them.
 */
package com.dorridex.sdek.v2.modules.location.ui.offices.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.feature.location.delivery.shopping.domain.interactors.CheckShoppingOrderLocationAvailable
import com.dorridex.sdek.features.api.anaytics.center.AnalyticsCenter
import com.dorridex.sdek.features.api.location.UserLocationManager
import com.dorridex.sdek.v2.modules.location.domain.interactors.offices.LoadOfficesByLocation
import com.dorridex.sdek.v2.modules.location.domain.interactors.offices.LoadOfficesByOrder

import javax.inject.Inject

class OfficesViewModelFactory @Inject constructor(
    private val errorsHelper: ErrorsHelper,
    private val userLocationManager: UserLocationManager,
    private val loadOfficesByLocation: LoadOfficesByLocation,
    private val loadOfficesFromCreateOrder: LoadOfficesByOrder,
    private val analytics: AnalyticsCenter,
    private val locationHelper: LocationHelper,
    private val checkShoppingOrderLocationAvailable: CheckShoppingOrderLocationAvailable,
    private val resourcesProvider: ResourcesProvider
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is ignored, so whatever class is asked for, an OfficesViewModel is
     * returned and cast to T. Because generics are erased, this unchecked cast does not fail here.
     * A mismatched request only shows up as a ClassCastException where the caller uses the result
     * as its own type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OfficesViewModel(
            resourcesProvider = resourcesProvider,
            errorsHelper = errorsHelper,
            userLocationManager = userLocationManager,
            loadOfficesByLocation = loadOfficesByLocation,
            loadOfficesFromCreateOrder = loadOfficesFromCreateOrder,
            checkShoppingOrderLocationAvailable = checkShoppingOrderLocationAvailable,
            analytics = analytics,
            locationHelper = locationHelper,
        ) as T
}
