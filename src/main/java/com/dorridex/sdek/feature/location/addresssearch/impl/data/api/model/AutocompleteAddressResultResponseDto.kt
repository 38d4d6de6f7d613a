/*
 * Pairs one suggested address with flags saying whether it is complete and whether delivery is
 * available there.
 */
package com.dorridex.sdek.feature.location.addresssearch.impl.data.api.model

import androidx.annotation.Keep

@Keep
class AutocompleteAddressResultResponseDto(
    val address: AutocompleteAddressResponseDto,
    val addressCompleted: Boolean,
    val deliveryAvailable: Boolean,
)
