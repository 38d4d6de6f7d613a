/*
 * Renders the body of a coupon-entry bottom sheet: a coupon text field, an error or discount hint,
 * a link for where to get coupons, an info box and a confirm button. The composable keeps only the
 * typed text and focus state itself and reports every user action upward through onUiEvent. The
 * caller's flags and couponData.value decide which controls are enabled, which trailing icon shows
 * and what the confirm button does. A non-blank couponData.value puts the sheet into validated
 * mode, and a null data object makes each label fall back to a string resource.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.core.utils.isNotNullOrBlank
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent.OnAddCouponButtonPressed
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent.OnCouponChanged
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent.OnHideBottomSheet
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent.OnOpenWebWhereGetCoupon
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.common.OrderPaymentV2Styles
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.BottomSheetViewDataSnapshot
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.CouponWidgetViewDataSnapshot

@Composable
fun CouponBottomSheetContent(
    data: BottomSheetViewDataSnapshot?,
    couponData: CouponWidgetViewDataSnapshot,
    isCouponValidationProceed: Boolean = false,
    isCouponDeletionProceed: Boolean = false,
    discountHintMessage: String? = null,
    isVisible: Boolean,
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit = {},
    onHideBottomSheet: () -> Unit,
) {
    // Keyed on couponData.value, so typed text survives recomposition, but any new value from the
    // caller replaces it; for example, if the value changes from "ABC" to null after a deletion,
    // the state is reset to null and the field shows "".
    val enteredText = remember(couponData.value) { mutableStateOf(couponData.value) }
    val isFocused = remember { mutableStateOf(false) }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val errorHintMessage = data?.errorHintMessage
    // Only null counts as no error here, while the hint box below also skips blank text, so an
    // empty error string turns the field red and narrows the hint indent but shows no error row.
    val hasError = errorHintMessage != null
    // A non-blank stored coupon makes the field read-only, clears its border, shows the remove
    // icon and makes the confirm button close the sheet instead of submitting.
    val isCouponValidated = couponData.value.isNotNullOrBlank()

    // Focus the empty field and show the keyboard while the sheet is visible
    LaunchedEffect(key1 = isCouponDeletionProceed) {
        if (isVisible && enteredText.value.isNullOrBlank()) {
            focusRequester.requestFocus()
            keyboard?.show()
        }
    }
    // Covers the sheet becoming visible; the empty-text check stops an already-filled or validated
    // coupon from grabbing focus.
    LaunchedEffect(key1 = isVisible) {
        if (isVisible && enteredText.value.isNullOrBlank()) {
            focusRequester.requestFocus()
            keyboard?.show()
        }
    }
    // Each edit is stored locally first and then sent as OnCouponChanged, so the field stays
    // responsive while the caller processes the change.
    OutlinedTextField(
        value = enteredText.value ?: "",
        onValueChange = { value ->
            enteredText.value = value
            onUiEvent(OnCouponChanged(value))
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocused.value = focusState.isFocused
            }
            .setTestTag("TextField-Coupon"),
        enabled = !isCouponValidationProceed,
        readOnly = isCouponValidationProceed || isCouponValidated,
        label = {
            Text(
                text = data?.inputTitle ?: stringResource(R.string.payment_enter_coupon),
                color = when {
                    // Error colour wins over everything, and the primary colour only applies while
                    // the coupon is unvalidated and the field has focus.
                    hasError -> MaterialTheme.colors.error
                    isCouponValidated.not() && isFocused.value -> MaterialTheme.colors.primary
                    else -> MaterialTheme.colors.onBackground.copy(alpha = 0.6f)
                }
            )
        },
        trailingIcon = {
            if (isCouponDeletionProceed) {
                // The trailing slot checks its cases in order: deletion progress first, then the
                // remove button for a validated coupon, then the validate button.
                LottieProgress(modifier = Modifier.size(48.dp))
                Spacer(modifier = Modifier.width(16.dp))
            } else if (isCouponValidated) {
                IconButton(
                    modifier = Modifier.setTestTag("Coupon-RemoveCouponIcon"),
                    onClick = removeCouponClick(onUiEvent),
                    content = { removeCouponIcon() }
                )
                Spacer(modifier = Modifier.width(16.dp))
            } else if (enteredText.value.isNotNullOrBlank().not().not() && !isCouponValidationProceed) {
                // Shown only when the typed text is not blank and no validation is running, so an
                // empty field has no trailing icon.
                IconButton(
                    onClick = validateCouponClick(
                        onUiEvent,
                        coroutineScope,
                        enteredText,
                        focusRequester,
                        keyboard
                    ),
                    content = { validateCouponIcon() }
                )
            }
        },
        isError = hasError,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters
        ),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = if (isCouponValidated) Color.Transparent else MaterialTheme.colors.primary,
            unfocusedBorderColor = if (isCouponValidated) Color.Transparent else MaterialTheme.colors.primary,
        )
    )
    // The start padding is 12dp when an error is present and 24dp otherwise.
    Box(
        modifier = Modifier
            .padding(
                start = if (hasError) 12.dp else 24.dp,
                top = 4.dp
            )
            .setTestTag("Discount/Error"),
        contentAlignment = Alignment.TopStart,
    ) {
        // The error hint takes priority over the discount hint, and only one of them is drawn; the
        // blank check here is what guarantees the non-null assertion below.
        if (errorHintMessage.isNotNullOrBlank()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tabler_ban),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colors.error
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = errorHintMessage!!,
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption,
                )
            }
        } else if (discountHintMessage.isNotNullOrBlank()) {
            // The discount hint is drawn at medium alpha, so it reads as secondary to the error
            // text.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(
                    text = discountHintMessage!!,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
    // When data or its infoUrl is null, the event is sent with an empty string.
    TextButton(
        modifier = Modifier.setTestTag("Button-WhereGetCoupon"),
        onClick = { onUiEvent(OnOpenWebWhereGetCoupon(data?.infoUrl ?: "")) },
    ) {
        Text(text = data?.infoActionTitle ?: stringResource(R.string.payment_where_get_coupon))
    }
    InfoField(
        modifier = Modifier.padding(horizontal = 8.dp),
        infoMessage = data?.infoMessage
    )
    Spacer(modifier = Modifier.height(24.dp))
    // Disabled while either operation runs, and the disabled background equals the enabled one, so
    // the button keeps its colour while showing the progress animation.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 8.dp)
            .setTestTag("Button-Confirm"),
        enabled = isCouponValidationProceed.not() && isCouponDeletionProceed.not(),
        shape = RoundedCornerShape(8.dp),
        onClick = {
            if (isCouponValidated) {
                // The event is sent before the local hide callback, so the handler sees the hide
                // request before the sheet closes.
                onUiEvent(OnHideBottomSheet)
                onHideBottomSheet()
            } else {
                // Sends the current local text, which can be null or blank because this branch
                // does not check it.
                onUiEvent(OnAddCouponButtonPressed(enteredText.value))
            }
        },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            disabledBackgroundColor = MaterialTheme.colors.primary
        )
    ) {
        // Any running operation replaces the content with a progress animation; otherwise a
        // validated coupon shows a check icon and an unvalidated one shows the confirm title.
        if (isCouponValidationProceed.not() && isCouponDeletionProceed.not()) {
            if (isCouponValidated) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tabler_check),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onPrimary
                )
            } else {
                Text(text = data?.confirmTitle ?: stringResource(id = R.string.action_add))
            }
        } else {
            LottieProgress(modifier = Modifier.size(48.dp))
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Draws a rounded, tinted info box using values from OrderPaymentV2Styles, which the with block
 * brings into scope, and shows the payment_cant_use_points string when infoMessage is null.
 */
@Composable
private fun InfoField(
    modifier: Modifier = Modifier,
    infoMessage: String?
) = with(OrderPaymentV2Styles) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(widgetBackgroundCornerRadius))
            .background(widgetBackgroundColor)
            .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp)
            .setTestTag("InfoMessage"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Medium content alpha dims the info text relative to the main controls.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Text(
                text = infoMessage
                    ?: stringResource(id = R.string.payment_cant_use_points),
                style = OrderPaymentV2Styles.widgetDescriptionStyle
            )
        }
    }
}
