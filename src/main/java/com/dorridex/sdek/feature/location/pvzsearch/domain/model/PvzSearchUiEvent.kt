package com.dorridex.sdek.feature.location.pvzsearch.domain.model

import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.feature.location.office.domain.model.PvzViewItem

/** What the user does on the pickup-point search. */
sealed class PvzSearchUiEvent {
    data class OnSearchTextChanged(val text: String) : PvzSearchUiEvent()

    /** A saved office was picked from the templates. */
    data class OnOfficeTemplateSelected(val office: Office) : PvzSearchUiEvent()

    /** A point was picked from the list. */
    data class MainInstructionItemClick(val item: PvzViewItem) : PvzSearchUiEvent()
}
