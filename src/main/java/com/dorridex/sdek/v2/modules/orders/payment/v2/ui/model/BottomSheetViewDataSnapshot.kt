/*
 * Read-only copy of BottomSheetViewData, built by its createSnapshot, with every property a public
 * val.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

data class BottomSheetViewDataSnapshot(
  val confirmTitle: String,
  val infoActionTitle: String,
  val infoMessage: String,
  val inputTitle: String,
  val infoUrl: String,
  val title: String,
  val errorHintMessage: String?
) {
  companion object {
    /**
     * Same values as BottomSheetViewData.NULL.
     */
    val NULL = BottomSheetViewDataSnapshot("", "", "", "", "", "", null)
  }
}
