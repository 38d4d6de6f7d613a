/*
 * Renders the scrollable order payment form inside a modal bottom sheet layout whose sheet holds
 * the coupon entry. Each pass reads one view state snapshot. The contact, coupon, points,
 * earnings, note and summary widgets are shown or hidden from that snapshot, and every user action
 * goes back out through onUiEvent. Two local flags, openDialog and isCouponDeletionBySwitchChange,
 * carry the coupon removal dialog from the points switch to the DELETE_COUPON action. Changes in
 * sheet visibility also feed back into onUiEvent.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.NoteCode
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentAction
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentRequestType
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.common.OrderPaymentV2Styles
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.CouponWidget
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.EmailWidget
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.NameWidget
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.NoteWidget
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.PayWithPointsWidget
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.PhoneWidget
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.RemoveCouponDialog
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.SummaryShortWidget
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.SummaryWidget
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets.WillBeEarnedWidget
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.OrderPaymentV2ViewStateSnapshot

import kotlinx.coroutines.launch

/**
 * Holds no payment data of its own; apart from the dialog flags and the sheet state, everything
 * shown comes from viewStateProvider on each recomposition.
 */
@Composable
fun OrderPaymentV2Content(
    viewStateProvider: () -> OrderPaymentV2ViewStateSnapshot,
    onPhoneNumberBindingCreated: (PhoneValidationViewBinding) -> Unit,
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit,
) {
    // The provider is called once here, so every branch below works from the same snapshot within
    // one composition pass.
    val viewState = viewStateProvider()

    // Remembered across recompositions; true only while RemoveCouponDialog is on screen, set by
    // the points widget and cleared by either dialog button.
    var openDialog by remember {
        mutableStateOf(false)
    }

    // Read when the dialog is confirmed, not when the lambda is created, because the delegated
    // state is read at call time even though onConfirm is remembered.
    var isCouponDeletionBySwitchChange by remember {
        mutableStateOf(false)
    }

    // A null note gives a null code, which then makes loyaltyUnavailable false.
    val noteCode = (viewState.note)?.noteCode

    // A missing email section counts as hidden, so null and panelVisible false both skip the
    // widget; the payer and phone flags below follow the same rule.
    val showEmailWidget = viewState.email?.panelVisible
        ?: false

    val showNameWidget = viewState.payer?.panelVisible
        ?: false

    val showPhoneWidget = viewState.phone?.panelVisible
        ?: false

    // The button is enabled only when none of the four in-progress flags is set; for example, a
    // running coupon validation alone disables it and swaps its label for the progress animation.
    val isPayButtonEnabled = with(viewState) {
        !isPaymentProceed && !isCouponValidationProceed &&
                !isCouponDeletionProceed && !isSwitchStateChangingProceed
    }

    // Either of the two loyalty error codes marks loyalty as unavailable for NoteWidget; any other
    // code or no note leaves it false.
    val loyaltyUnavailable = noteCode == NoteCode.LOYALTY_INNER_ERROR ||
            noteCode == NoteCode.LOYALTY_INNER_ERROR_V2

    // An empty discount list picks the short summary and its 24 dp gap; one or more discounts
    // picks the full summary and a 40 dp gap.
    val loyaltyNotAvailableForThisOrder = viewState.summary.discounts.isEmpty()

    val coroutineScope = rememberCoroutineScope()
    val controller = LocalSoftwareKeyboardController.current

    // Keeps the keyboard in sync with the sheet and never allows the half-expanded state
    val confirmValueChange = remember(controller) {
        { state: ModalBottomSheetValue ->
            when (state) {
                ModalBottomSheetValue.Hidden -> {
                    controller?.hide()
                }

                ModalBottomSheetValue.Expanded -> {
                    controller?.show()
                }

                ModalBottomSheetValue.HalfExpanded -> {
                    doNothing()
                }
            }
            // Returning false rejects the transition, so the sheet can only settle in Hidden or
            // Expanded; a null keyboard controller makes the show and hide calls no-ops.
            state != ModalBottomSheetValue.HalfExpanded
        }
    }

    // The sheet starts hidden and half expansion is skipped both here and through the callback
    // above.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = confirmValueChange,
        skipHalfExpanded = true,
    )

    // snapshotFlow emits the current visibility when collection starts and then each distinct
    // change, so the initial hidden state sends one OnHideBottomSheet and every later close sends
    // another.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.isVisible }
            .collect {
                // Only closing is reported; opening the sheet sends no event from here.
                if (!it) {
                    onUiEvent(OrderPaymentV2UiEvent.OnHideBottomSheet)
                }
            }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            if (viewState.couponInput != null && viewState.coupon != null) {
                // Shown only when both the coupon input and coupon data exist; otherwise the sheet
                // has no content even if shown.
                CouponBottomSheetContent(
                    data = viewState.couponInput,
                    couponData = viewState.coupon,
                    isCouponValidationProceed = viewState.isCouponValidationProceed,
                    isCouponDeletionProceed = viewState.isCouponDeletionProceed,
                    discountHintMessage = viewState.coupon.inputHint,
                    isVisible = viewState.isBottomSheetVisible,
                    onUiEvent = onUiEvent,
                    onHideBottomSheet = {
                        coroutineScope.launch {
                            // hide is a suspending animation, so it runs in the composition's
                            // coroutine scope and its end shows up in the visibility flow above.
                            sheetState.hide()
                        }
                    },
                )
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        // The whole form scrolls as one column, so a long form keeps the pay button reachable.
        Column(
            Modifier.verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            if (showEmailWidget) {
                EmailWidget(snapshot = viewState.email, onUiEvent = onUiEvent)
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Gets only the binding callback and no snapshot, and no spacer follows it.
            if (showPhoneWidget) {
                PhoneWidget(onPhoneNumberBindingCreated = onPhoneNumberBindingCreated)
            }

            if (showNameWidget) {
                NameWidget(snapshot = viewState.payer, onUiEvent = onUiEvent)
                Spacer(modifier = Modifier.height(8.dp))
            }

            // The widget's trailing lambda is its request to open the coupon sheet.
            if (viewState.coupon != null) {
                CouponWidget(
                    data = viewState.coupon,
                    isCouponDeletionProceed = viewState.isCouponDeletionProceed,
                    isSwitchStateChangingProceed = viewState.isSwitchStateChangingProceed,
                    onUiEvent = onUiEvent
                ) {
                    // show is suspending, so it is launched in the remembered scope; the keyboard
                    // then opens through confirmValueChange as the sheet expands.
                    coroutineScope.launch {
                        sheetState.show()
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            // isCouponEntered is true only when a coupon value is present, which lets the widget
            // choose between toggling directly and asking to remove the coupon first.
            if (viewState.payWithPoints != null) {
                PayWithPointsWidget(
                    data = viewState.payWithPoints,
                    isCouponDeletionProceed = viewState.isCouponDeletionProceed,
                    isSwitchStateChangingProceed = viewState.isSwitchStateChangingProceed,
                    switchCheckedState = viewState.usePointsSwitchState,
                    onUiEvent = onUiEvent,
                    showDeleteCouponDialog = remember {
                        {
                            // This marks the deletion as caused by the points switch; the flag
                            // becomes byChangingSwitchState in the delete action.
                            isCouponDeletionBySwitchChange = true
                            openDialog = true
                        }
                    },
                    isCouponEntered = viewState.coupon?.value != null,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // The earnings and note sections each take a 16 dp gap and are skipped entirely when
            // their data is null.
            if (viewState.willBeEarned != null) {
                WillBeEarnedWidget(widgetState = viewState.willBeEarned)
                Spacer(modifier = Modifier.height(16.dp))
            }

            if (viewState.note != null) {
                NoteWidget(
                    widgetState = viewState.note,
                    loyaltyUnavailable = loyaltyUnavailable,
                    onUiEvent = onUiEvent
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            if (loyaltyNotAvailableForThisOrder) {
                SummaryShortWidget(widgetState = viewState.summaryShort)
                Spacer(modifier = Modifier.height(24.dp))
            } else {
                SummaryWidget(widgetState = viewState.summary)
                Spacer(modifier = Modifier.height(40.dp))
            }

            // onClick is remembered per onUiEvent so the button gets the same lambda across
            // recompositions that keep the callback.
            Button(
                modifier = Modifier
                    .height(48.dp)
                    .padding(horizontal = OrderPaymentV2Styles.widgetHorizontalPadding)
                    .fillMaxWidth()
                    .setTestTag("PaymentButton"),
                onClick = remember(onUiEvent) {
                    { onUiEvent(OrderPaymentV2UiEvent.OnPayButtonPressed) }
                },
                enabled = isPayButtonEnabled,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary,
                    disabledBackgroundColor = MaterialTheme.colors.primary,
                ),
                content = {
                    if (!isPayButtonEnabled) {
                        // Shown in place of the label whenever isPayButtonEnabled is false.
                        LottieProgress(Modifier.size(48.dp))
                    } else {
                        // A null submit title falls back to the default pay string.
                        Text(
                            text = viewState.submitButtonTitle
                                ?: stringResource(R.string.payment_pay),
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // Drawn over the sheet layout's main content, outside the scrolling column, so the form's
        // scroll position does not move it.
        if (openDialog) {
            RemoveCouponDialog(
                data = viewState.removeCouponDialog,
                onConfirm = remember(onUiEvent) {
                    {
                        // Sends one delete request whose byChangingSwitchState copies the flag's
                        // value at the moment of confirmation.
                        onUiEvent(
                            OrderPaymentV2UiEvent.OnDoDeleteCoupon(
                                PrepaymentAction(
                                    requestType = PrepaymentRequestType.DELETE_COUPON,
                                    byChangingSwitchState = isCouponDeletionBySwitchChange
                                )
                            )
                        )
                        // Closing the dialog happens after the event is sent; no coupon change is
                        // made here directly.
                        openDialog = false
                    }
                },
                onDismiss = remember {
                    {
                        // Dismissing only closes the dialog and sends no event, so the coupon and
                        // the points switch stay as they were.
                        openDialog = false
                    }
                }
            )
        }
    }
}
