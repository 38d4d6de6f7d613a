package com.dorridex.sdek.feature.location.addresssearch.ui.model

import com.dorridex.sdek.feature.location.addresssearch.domain.model.SearchedAddress

/** What the address search screen shows. */
sealed class AddressSearchViewState {
    /**
     * The search field with the server's [ViewData]: its hint under the field, a message in place
     * of the list, or the list of suggestions; [isError] when the last search failed.
     */
    data class ShowSearchAddress(
        val isLoading: Boolean,
        val isError: Boolean,
        val viewData: ViewData,
    ) : AddressSearchViewState()

    data class ViewData(
        val hintMessage: String?,
        val message: String?,
        val addressList: AddressList,
    )

    data class AddressList(val items: List<SearchedAddress>)
}
