package com.dorridex.sdek.feature.location.addresssearch.domain.model

import com.dorridex.sdek.core.model.domain.city.City2

/**
 * One address suggestion: [searchString] is the full line shown in the list; [isCompleted] tells
 * whether it is precise down to the house, [isDeliveryAvailable] whether courier delivery goes there.
 */
data class SearchedAddress(
    val searchString: String,
    val city: City2,
    val street: String?,
    val house: String?,
    val postcode: String?,
    val isCompleted: Boolean,
    val isDeliveryAvailable: Boolean,
)
