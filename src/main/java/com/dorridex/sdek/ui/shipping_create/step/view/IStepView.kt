package com.dorridex.sdek.ui.shipping_create.step.view

import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind

/** The screens a create-shipment step opens; their answers come back to the step's presenter. */
interface IStepView {
    fun openCitySelect(kind: CitySelectKind, city: City2?)

    fun openOfficeSearch(city: City2)

    fun openStreetSearch(city: City2)

    fun openCountrySelect(filterMode: FilterMode)

    /** The step is done: the host opens the next one. */
    fun onStepCompleted(stepCode: String)
}
