/*
 * Immutable coupon widget copy; title stays private, so callers read only inputHint and value.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

data class CouponWidgetViewDataSnapshot(
  val inputHint: String?,
  private val title: String?,
  val value: String?
){
  companion object{
    val NULL = CouponWidgetViewDataSnapshot(null,null,null)
  }
}
