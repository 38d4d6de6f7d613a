package com.dorridex.sdek.feature.templates_location.domain.model.viewstate

import com.dorridex.sdek.core.model.domain.office.Office

/** The user's saved places offered above a location search. */
data class TemplatesViewState(
    val items: List<TemplateItem> = emptyList()
) {
    val isVisible: Boolean
        get() = items.isNotEmpty()

    /** A saved place: an office, or an address. */
    data class TemplateItem(
        val title: String,
        val office: Office? = null,
        val address: String? = null
    )
}
