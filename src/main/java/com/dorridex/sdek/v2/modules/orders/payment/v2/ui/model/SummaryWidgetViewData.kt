/*
 * Holds the payment screen's order summary: a list of Discount entries, total-cost strings with
 * their titles, an optional discounted total and a point count. createSnapshot passes the six
 * current field values into a SummaryWidgetViewDataSnapshot. Because the fields are private, the
 * snapshot and toString are the only ways to read them, and equals and hashCode use all six.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

class SummaryWidgetViewData(
    private var discounts: List<Discount>,
    private var totalCost: String,
    private var totalCostTitle: String,
    private var totalCostWithDiscount: String?,
    private var totalCostWithDiscountTitle: String,
    private var totalPoints: Long,
) {

    fun createSnapshot(): SummaryWidgetViewDataSnapshot {
        return SummaryWidgetViewDataSnapshot(
            discounts = discounts,
            totalCost = totalCost,
            totalCostTitle = totalCostTitle,
            totalCostWithDiscount = totalCostWithDiscount,
            totalCostWithDiscountTitle = totalCostWithDiscountTitle,
            totalPoints = totalPoints
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryWidgetViewData) return false

        // List equality compares elements pairwise in order, so the same discounts in a different
        // order make two summaries unequal.
        if (discounts != other.discounts) return false
        if (totalCost != other.totalCost) return false
        if (totalCostTitle != other.totalCostTitle) return false
        if (totalCostWithDiscount != other.totalCostWithDiscount) return false
        if (totalCostWithDiscountTitle != other.totalCostWithDiscountTitle) return false
        if (totalPoints != other.totalPoints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = discounts.hashCode()
        result = 31 * result + totalCost.hashCode()
        result = 31 * result + totalCostTitle.hashCode()
        // A null discounted total adds 0 here, and toString prints it as null.
        result = 31 * result + (totalCostWithDiscount?.hashCode() ?: 0)
        result = 31 * result + totalCostWithDiscountTitle.hashCode()
        // Long.hashCode folds the upper 32 bits into the lower ones, so a point count of 5
        // contributes 5 and the 0 in NULL contributes 0.
        result = 31 * result + totalPoints.hashCode()
        return result
    }

    override fun toString(): String {
        return "SummaryWidgetViewData(" +
                "discounts=$discounts, " +
                "totalCost=$totalCost, " +
                "totalCostTitle=$totalCostTitle, " +
                "totalCostWithDiscount=$totalCostWithDiscount, " +
                "totalCostWithDiscountTitle=$totalCostWithDiscountTitle, " +
                "totalPoints=$totalPoints" +
                ")"
    }

    companion object {
        val NULL: SummaryWidgetViewData =
            SummaryWidgetViewData(
                discounts = emptyList(),
                totalCost = "",
                totalCostTitle = "",
                totalCostWithDiscount = null,
                totalCostWithDiscountTitle = "",
                totalPoints = 0
            )
    }

}
