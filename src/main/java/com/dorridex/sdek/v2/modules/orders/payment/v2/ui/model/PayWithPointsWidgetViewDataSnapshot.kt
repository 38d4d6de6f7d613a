/*
 * Holds a pay-with-points widget's display values as read-only fields: title, subtitle and
 * canBeSwitched are public, while value, isChecked and isCouponEntered are private and read only
 * by equals, hashCode and toString. Because equality uses all six fields, two snapshots with the
 * same title and subtitle still differ when any private field differs.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

class PayWithPointsWidgetViewDataSnapshot(
    val canBeSwitched: Boolean,
    val subtitle: String?,
    val title: String,
    private val value: Long?,
    private val isChecked: Boolean,
    private val isCouponEntered: Boolean,
) {

    /**
     * Compares fields in declaration order and stops at the first mismatch; nullable fields
     * compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayWithPointsWidgetViewDataSnapshot) return false

        if (canBeSwitched != other.canBeSwitched) return false
        if (subtitle != other.subtitle) return false
        if (title != other.title) return false
        if (value != other.value) return false
        if (isChecked != other.isChecked) return false
        if (isCouponEntered != other.isCouponEntered) return false

        return true
    }

    /**
     * Folds the same six fields as equals with the multiplier 31, using 0 for a null subtitle or
     * value, so equal snapshots always hash alike.
     */
    override fun hashCode(): Int {
        var result = canBeSwitched.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isCouponEntered.hashCode()
        return result
    }

    override fun toString(): String {
        return "PayWithPointsWidgetViewDataSnapshot(" +
                "canBeSwitched=$canBeSwitched, " +
                "subtitle=$subtitle, " +
                "title=$title, " +
                "value=$value, " +
                "isChecked=$isChecked, " +
                "isCouponEntered=$isCouponEntered" +
                ")"
    }

    /**
     * One shared default instance with no subtitle and no value; canBeSwitched is true here while
     * both flags are false.
     */
    companion object {
        val NULL: PayWithPointsWidgetViewDataSnapshot =
            PayWithPointsWidgetViewDataSnapshot(
                canBeSwitched = true,
                subtitle = null,
                title = "",
                value = null,
                isChecked = false,
                isCouponEntered = false
            )
    }

}
