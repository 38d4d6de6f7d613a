/*
 * Holds the strings of a bottom sheet and exposes them through an immutable snapshot; only
 * errorHintMessage can be read or set from outside.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

data class BottomSheetViewData(
  private var confirmTitle: String,
  private var infoActionTitle: String,
  private var infoMessage: String,
  private var inputTitle: String,
  private var infoUrl: String,
  private var title: String,
  var errorHintMessage: String?
) {
  /**
   * The snapshot keeps the values it was built with, so a later change to errorHintMessage does
   * not alter a snapshot already taken.
   */
  fun createSnapshot(): BottomSheetViewDataSnapshot = BottomSheetViewDataSnapshot(
    confirmTitle = confirmTitle,
    infoActionTitle = infoActionTitle,
    infoMessage = infoMessage,
    inputTitle = inputTitle,
    infoUrl = infoUrl,
    title = title,
    errorHintMessage = errorHintMessage
  )
  companion object {
    val NULL = BottomSheetViewData("", "", "", "", "", "", null)
  }
}
