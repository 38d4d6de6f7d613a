package com.dorridex.sdek.feature.templates_location.domain.model.viewstate

import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.feature.location.addresssearch.domain.model.SearchedAddress

/** The user's saved places offered above a location search, shown while [isVisible]. */
data class TemplatesViewState(
    val items: List<TemplateItem> = emptyList(),
    val isVisible: Boolean = items.isNotEmpty(),
) {
    /** One saved place: its [title] and the [address] or [office] it stands for. */
    data class TemplateItem(
        val title: String,
        val address: SearchedAddress? = null,
        val office: Office? = null,
    )
}
