/*
 * Holds the four texts of a remove-coupon dialog, any of which may be null, and turns them into a
 * RemoveCouponDialogViewDataSnapshot through createSnapshot. The fields are private, so callers
 * reach them only through a snapshot or toString, and equals and hashCode use all four.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

class RemoveCouponDialogViewData(
    private var title: String?,
    private var message: String?,
    private var cancelText: String?,
    private var removeText: String?
) {

    /**
     * Passes the current four texts by name into a new snapshot, so each call returns a distinct
     * object that is equal to the others while the texts stay the same.
     */
    fun createSnapshot(): RemoveCouponDialogViewDataSnapshot {
        return RemoveCouponDialogViewDataSnapshot(
            title = title,
            message = message,
            cancelText = cancelText,
            removeText = removeText
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveCouponDialogViewData) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (cancelText != other.cancelText) return false
        if (removeText != other.removeText) return false

        return true
    }

    /**
     * Each null text counts as 0, so NULL hashes to 0: the first field gives 0, then 31*0+0 three
     * more times.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (cancelText?.hashCode() ?: 0)
        result = 31 * result + (removeText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemoveCouponDialogViewData(" +
                "title=$title, " +
                "message=$message, " +
                "cancelText=$cancelText, " +
                "removeText=$removeText" +
                ")"
    }

    companion object {
        val NULL: RemoveCouponDialogViewData =
            RemoveCouponDialogViewData(
                title = null,
                message = null,
                cancelText = null,
                removeText = null
            )
    }

}
