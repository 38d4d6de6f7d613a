package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

/**
 * The server's payment of an order's debt as it stands: the payer's contacts that it asks for (a
 * null field is not asked), the coupon and its input texts, paying with points, the discounts and
 * totals (in roubles), the points to be earned, a note, and the texts of the screen.
 */
data class Prepayment(
    val title: String?,
    val email: PrepaymentUserInfo?,
    val phone: PrepaymentUserInfo?,
    val name: PrepaymentUserInfo?,
    val coupon: PrepaymentCoupon?,
    val couponInput: PrepaymentCouponInput?,
    val payWithPoints: PrepaymentPoints?,
    val discounts: List<PrepaymentDiscount>?,
    val totalCost: Long,
    val totalCostWithDiscount: Long?,
    val willBeEarned: String?,
    val note: PrepaymentNote?,
    val removeCouponDialog: PrepaymentRemoveCouponDialog?,
    val submitButtonTitle: String?
)

/** A contact of the payer that the server asks for, with the value it already knows. */
data class PrepaymentUserInfo(val title: String, val value: String?)

/**
 * Paying with the user's [value] points: on when [isChecked]; it can't be switched while a coupon
 * is entered ([canBeSwitched] false).
 */
data class PrepaymentPoints(
    val title: String,
    val subtitle: String?,
    val value: Long?,
    val canBeSwitched: Boolean,
    val isChecked: Boolean
)

/** The note under the widgets, with the user's points and a link that explains them. */
data class PrepaymentNote(
    val explanationUrl: String?,
    val explanationUrlTitle: String?,
    val message: String?,
    val noteCode: NoteCode?,
    val points: String?,
    val titlePoints: String?
)

/** Texts of the dialog that removes the coupon so that points can pay. */
data class PrepaymentRemoveCouponDialog(
    val title: String?,
    val message: String?,
    val cancelText: String?,
    val removeText: String?
)
