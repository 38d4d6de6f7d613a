package com.dorridex.sdek.feature.location.addresssearch.ui.model

import com.dorridex.sdek.feature.location.addresssearch.domain.model.SearchedAddress

/** What the user does on the address search screen. */
sealed class AddressSearchUiEvent {
    data class OnSearchTextChanged(val text: String) : AddressSearchUiEvent()

    /** A suggestion was tapped: a whole address is taken, a partial one continues the search. */
    data class OnAddressClick(val address: SearchedAddress) : AddressSearchUiEvent()

    /** [address] is the one the user wants. */
    data class OnConfirmed(val address: SearchedAddress) : AddressSearchUiEvent()

    /** The failed search is asked again. */
    object OnRetry : AddressSearchUiEvent()
}
