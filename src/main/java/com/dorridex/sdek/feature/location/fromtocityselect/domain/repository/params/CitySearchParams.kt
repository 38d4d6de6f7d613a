package com.dorridex.sdek.feature.location.fromtocityselect.domain.repository.params

import com.dorridex.sdek.core.model.domain.location.GeoLocation

/** The typed city name and, when known, the device's location, which sorts nearer cities first. */
data class CitySearchParams(
    val query: String,
    val deviceLocation: GeoLocation?,
)
