/*
 * Builds the coupon sheet's two actions, each as a click lambda plus its icon. The click lambdas
 * change nothing themselves; they only forward OrderPaymentV2UiEvent values to the caller's
 * onUiEvent, where the state is changed.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The sheet's remove button: deletes the validated coupon. */
internal fun removeCouponClick(onUiEvent: (OrderPaymentV2UiEvent) -> Unit): () -> Unit =
    { onUiEvent(OrderPaymentV2UiEvent.OnDeleteCoupon) }

/**
 * The content description is the label that screen readers announce for the remove button.
 */
@Composable
internal fun removeCouponIcon() = Icon(imageVector = Icons.Default.Close, contentDescription = "Remove coupon")

/**
 * The field's validate button: hides the keyboard, lets the field go, and asks to check the
 * entered coupon.
 */
internal fun validateCouponClick(
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit,
    coroutineScope: CoroutineScope,
    enteredText: MutableState<String?>,
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?,
): () -> Unit = {
    coroutineScope.launch {
        // The keyboard is hidden and focus released before the event is sent, all inside one
        // launched coroutine; a null keyboard controller just skips the hiding.
        keyboard?.hide()
        focusRequester.freeFocus()
        // The raw text goes out unchanged, even when it is null or blank; the view model refuses
        // those and trims the rest.
        onUiEvent(OrderPaymentV2UiEvent.OnAddCouponButtonPressed(enteredText.value))
    }
}

/**
 * The content description is the label that screen readers announce for the validate button.
 */
@Composable
internal fun validateCouponIcon() = Icon(imageVector = Icons.Default.Done, contentDescription = "Check coupon")
