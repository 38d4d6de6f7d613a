package com.dorridex.sdek.feature.templates_location.domain.model.viewstate

import com.dorridex.sdek.feature.location.addresssearch.domain.model.SearchedAddress

/** The saved addresses offered above a location search, shown while [isVisible]. */
data class TemplatesViewState(
    val isVisible: Boolean,
    val items: List<TemplateItem>,
) {
    /** One saved place: its [title] and, for an address, the [address] it stands for. */
    data class TemplateItem(val title: String, val address: SearchedAddress?)
}
