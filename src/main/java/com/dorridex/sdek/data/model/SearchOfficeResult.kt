package com.dorridex.sdek.data.model

import com.dorridex.sdek.core.model.domain.office.Office

/**
 * The offices found for [query]; none found (or a failed search) shows the no-result state.
 */
class SearchOfficeResult(
    val query: String,
    val offices: MutableList<Office> = mutableListOf()
) {
    val noResultState: Boolean
        get() = offices.isEmpty()
}
