/*
 * Street part of a suggestion: a required name and an optional type.
 */
package com.dorridex.sdek.feature.location.addresssearch.impl.data.api.model

import androidx.annotation.Keep

@Keep
class AutocompleteAddressStreetResponseDto(
    val name: String,
    val type: String?
)
