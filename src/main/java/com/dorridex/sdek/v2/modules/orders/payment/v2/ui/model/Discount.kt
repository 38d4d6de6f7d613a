/*
 * One discount entry: an optional title and subtitle, a private DiscountType, and a non-null value
 * string.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.DiscountType

data class Discount(
  val subtitle: String?,
  val title: String?,
  private var type: DiscountType?,
  val value: String
) {
  companion object {
    private val NULL: Discount = Discount(null, null, null, "")
  }
}
