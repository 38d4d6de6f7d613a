/*
 * Holds the hint and the total price of a short summary widget as two non-null strings and hands
 * them to a SummaryShortWidgetViewDataSnapshot through createSnapshot. Equality and hashing use
 * both strings, in the order hint then price.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

class SummaryShortWidgetViewData(
    private var totalPriceHint: String,
    private var totalPrice: String,
) {

    /**
     * Builds a new snapshot from the current strings and leaves this object unchanged.
     */
    fun createSnapshot(): SummaryShortWidgetViewDataSnapshot {
        return SummaryShortWidgetViewDataSnapshot(
            totalPriceHint = totalPriceHint,
            totalPrice = totalPrice
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryShortWidgetViewData) return false

        if (totalPriceHint != other.totalPriceHint) return false
        if (totalPrice != other.totalPrice) return false

        return true
    }

    /**
     * Order matters: swapping the hint and the price generally gives a different hash.
     */
    override fun hashCode(): Int {
        var result = totalPriceHint.hashCode()
        result = 31 * result + totalPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "SummaryShortWidgetViewData(" +
                "totalPriceHint=$totalPriceHint, " +
                "totalPrice=$totalPrice" +
                ")"
    }

    companion object {
        val NULL: SummaryShortWidgetViewData =
            SummaryShortWidgetViewData(
                totalPriceHint = "",
                totalPrice = ""
            )
    }

}
