/*
 * Carries one suggested address: its city, the typed search string, and optional house, postcode
 * and street parts.
 */
package com.dorridex.sdek.feature.location.addresssearch.impl.data.api.model

import androidx.annotation.Keep

import com.dorridex.sdek.core.model.domain.city.City2

@Keep
class AutocompleteAddressResponseDto(
    val city: City2,
    val house: String?,
    val postcode: String?,
    val searchString: String,
    val street: AutocompleteAddressStreetResponseDto?
)
