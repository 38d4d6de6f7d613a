package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentErrorData

/**
 * What the payment screen shows at one moment: loading, the error in place of the content, or the
 * widgets (a null widget is not shown), the requests running, and a message for the snackbar.
 */
data class OrderPaymentV2ViewStateSnapshot(
    val title: String? = null,
    val isLoading: Boolean = true,
    val mainScreenErrorData: PrepaymentErrorData? = null,
    val snackbarMessage: String? = null,
    val email: UserInfoWidgetViewDataSnapshot? = null,
    val phone: UserInfoWidgetViewDataSnapshot? = null,
    val payer: UserInfoWidgetViewDataSnapshot? = null,
    val coupon: CouponWidgetViewDataSnapshot? = null,
    val couponInput: BottomSheetViewDataSnapshot? = null,
    val isBottomSheetVisible: Boolean = false,
    val payWithPoints: PayWithPointsWidgetViewDataSnapshot? = null,
    val usePointsSwitchState: Boolean = false,
    val willBeEarned: String? = null,
    val note: NoteWidgetViewDataSnapshot? = null,
    val summary: SummaryWidgetViewDataSnapshot = SummaryWidgetViewData.NULL.createSnapshot(),
    val summaryShort: SummaryShortWidgetViewDataSnapshot = SummaryShortWidgetViewDataSnapshot.NULL,
    val removeCouponDialog: RemoveCouponDialogViewDataSnapshot = RemoveCouponDialogViewDataSnapshot.NULL,
    val submitButtonTitle: String? = null,
    val isPaymentProceed: Boolean = false,
    val isCouponValidationProceed: Boolean = false,
    val isCouponDeletionProceed: Boolean = false,
    val isSwitchStateChangingProceed: Boolean = false,
)
