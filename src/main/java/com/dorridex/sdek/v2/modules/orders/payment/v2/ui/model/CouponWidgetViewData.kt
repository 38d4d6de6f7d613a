/*
 * Holds coupon widget texts, any of which may be null, and copies them into a
 * CouponWidgetViewDataSnapshot; only value is readable from outside.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

data class CouponWidgetViewData(
  private var inputHint: String?,
  private var title: String?,
  val value: String?
) {

  fun createSnapshot(): CouponWidgetViewDataSnapshot = CouponWidgetViewDataSnapshot(
    inputHint = inputHint,
    title = title,
    value = value
  )

  companion object {
    val NULL: CouponWidgetViewData = CouponWidgetViewData(null, null, null)
  }
}
