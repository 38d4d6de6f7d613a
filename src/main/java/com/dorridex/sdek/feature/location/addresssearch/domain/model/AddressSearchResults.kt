package com.dorridex.sdek.feature.location.addresssearch.domain.model

/**
 * Suggestions for [query], with the server's optional [message] and [hintMessage] to show beside them.
 */
data class AddressSearchResults(
    val query: String,
    val items: List<SearchedAddress>,
    val message: String?,
    val hintMessage: String?,
)
