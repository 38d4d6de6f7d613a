/*
 * A read-only pair of hint and total-price strings, as produced by
 * SummaryShortWidgetViewData.createSnapshot, compared and hashed by both values.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

class SummaryShortWidgetViewDataSnapshot(
    val totalPriceHint: String,
    val totalPrice: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryShortWidgetViewDataSnapshot) return false

        if (totalPriceHint != other.totalPriceHint) return false
        if (totalPrice != other.totalPrice) return false

        return true
    }

    /**
     * Matches the formula in SummaryShortWidgetViewData, so a snapshot and its source hash alike,
     * yet equals between them is false because the type check fails.
     */
    override fun hashCode(): Int {
        var result = totalPriceHint.hashCode()
        result = 31 * result + totalPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "SummaryShortWidgetViewDataSnapshot(" +
                "totalPriceHint=$totalPriceHint, " +
                "totalPrice=$totalPrice" +
                ")"
    }

    companion object {
        val NULL: SummaryShortWidgetViewDataSnapshot =
            SummaryShortWidgetViewDataSnapshot(
                totalPriceHint = "",
                totalPrice = ""
            )
    }

}
