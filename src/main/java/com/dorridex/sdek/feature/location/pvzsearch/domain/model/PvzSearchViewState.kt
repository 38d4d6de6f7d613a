package com.dorridex.sdek.feature.location.pvzsearch.domain.model

import com.dorridex.sdek.feature.location.office.domain.model.PvzViewItem

/**
 * The pickup-point search's screen: loading, the points found, or a message (the instruction,
 * no result, or the error when [hasError]).
 */
data class PvzSearchViewState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val message: Message? = null,
    val items: List<PvzViewItem>? = null
) {
    data class Message(val text: String)
}
