/*
 * Converts the server's autocomplete response into AddressSearchResults. The string that was
 * searched is carried along as query, so a consumer can match results to the text that produced
 * them. Each result's nested address is flattened into a SearchedAddress, and the message and hint
 * are passed through unchanged.
 */
package com.dorridex.sdek.feature.location.addresssearch.impl.repository

import com.dorridex.sdek.feature.location.addresssearch.domain.model.AddressSearchResults
import com.dorridex.sdek.feature.location.addresssearch.domain.model.SearchedAddress
import com.dorridex.sdek.feature.location.addresssearch.impl.data.api.model.AutocompleteAddressesResponseDto

/** Maps an autocomplete response to domain results, tagged with the [searchString] that asked for them. */
internal fun searchAddressMapper(searchString: String): (AutocompleteAddressesResponseDto) -> AddressSearchResults =
    { response ->
        AddressSearchResults(
            query = searchString,
            items = response.results.map {
                // A street keeps only its name, or null when none is sent. The completion and
                // delivery flags are read from the result itself, not from its address.
                SearchedAddress(
                    searchString = it.address.searchString,
                    city = it.address.city,
                    street = it.address.street?.name,
                    house = it.address.house,
                    postcode = it.address.postcode,
                    isCompleted = it.addressCompleted,
                    isDeliveryAvailable = it.deliveryAvailable,
                )
            },
            message = response.message,
            hintMessage = response.hintMessage,
        )
    }
