package com.dorridex.sdek.core.model.app.navigation.navdestination.office

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.features.api.office.map.OfficeDetailsFeatures

/** The details of [office]; with [selectOffice] the screen offers to choose it for the caller. */
data class OfficeDetailsNavDestination(
    val office: Office,
    val features: OfficeDetailsFeatures = OfficeDetailsFeatures(),
    val selectOffice: Boolean = false
) : AppNavDestination
