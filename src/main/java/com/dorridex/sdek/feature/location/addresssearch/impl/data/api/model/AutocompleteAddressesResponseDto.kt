/*
 * Top-level autocomplete reply: the list of suggestions plus two optional text messages.
 */
package com.dorridex.sdek.feature.location.addresssearch.impl.data.api.model

import androidx.annotation.Keep

@Keep
class AutocompleteAddressesResponseDto(
    val results: List<AutocompleteAddressResultResponseDto>,
    val message: String?,
    val hintMessage: String?
)
