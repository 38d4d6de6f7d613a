package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.NoteCode

/** Read-only copy of the note, built by NoteWidgetViewData.createSnapshot. */
data class NoteWidgetViewDataSnapshot(
    val explanationUrl: String?,
    val explanationUrlTitle: String?,
    val message: String?,
    val noteCode: NoteCode?,
    val points: String?,
    val titlePoints: String?
)
