/*
 * Holds the texts of a note widget, tagged by an optional NoteCode, and copies them into a
 * NoteWidgetViewDataSnapshot; only explanationUrl and noteCode are readable from outside.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.NoteCode

data class NoteWidgetViewData(
  val explanationUrl: String?,
  private var explanationUrlTitle: String?,
  private var message: String?,
  val noteCode: NoteCode?,
  private var points: String?,
  private var titlePoints: String?
) {
  /**
   * Passes each field on unchanged, nulls included.
   */
  fun createSnapshot(): NoteWidgetViewDataSnapshot = NoteWidgetViewDataSnapshot(
    explanationUrl = explanationUrl,
    explanationUrlTitle = explanationUrlTitle,
    message = message,
    noteCode = noteCode,
    points = points,
    titlePoints = titlePoints
  )
  companion object {
    val NULL = NoteWidgetViewData(null, null, null, null, null, null)
  }
}
