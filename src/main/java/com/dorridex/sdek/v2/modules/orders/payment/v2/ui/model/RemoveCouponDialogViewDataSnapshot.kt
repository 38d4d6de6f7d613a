/*
 * Holds the four remove-coupon dialog texts as read-only public values, as produced by
 * RemoveCouponDialogViewData.createSnapshot, with equality, hashing and toString over all four.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

class RemoveCouponDialogViewDataSnapshot(
    val title: String?,
    val message: String?,
    val cancelText: String?,
    val removeText: String?,
) {

    /**
     * Two snapshots are equal only when every text matches, and a null text matches only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveCouponDialogViewDataSnapshot) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (cancelText != other.cancelText) return false
        if (removeText != other.removeText) return false

        return true
    }

    /**
     * Uses the same formula as RemoveCouponDialogViewData; for example, title "a" with the rest
     * null gives 97 * 31^3, because each later null adds 0 before the next multiply.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (cancelText?.hashCode() ?: 0)
        result = 31 * result + (removeText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemoveCouponDialogViewDataSnapshot(" +
                "title=$title, " +
                "message=$message, " +
                "cancelText=$cancelText, " +
                "removeText=$removeText" +
                ")"
    }

    companion object {
        val NULL: RemoveCouponDialogViewDataSnapshot =
            RemoveCouponDialogViewDataSnapshot(
                title = null,
                message = null,
                cancelText = null,
                removeText = null
            )
    }

}
