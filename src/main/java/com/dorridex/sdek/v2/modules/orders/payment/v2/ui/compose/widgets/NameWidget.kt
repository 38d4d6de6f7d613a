/*
 * Renders the payment form's full-name field, twin of the email widget but sending the Name field
 * type. Typed text is kept locally and forwarded on each change, while errors come from the
 * snapshot. The keyboard capitalises each word and ends input with Done rather than moving focus
 * onward.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2TextFieldType
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.UserInfoWidgetViewDataSnapshot

@Composable
fun NameWidget(
    modifier: Modifier = Modifier,
    snapshot: UserInfoWidgetViewDataSnapshot?,
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit
) {
    // The remember block has no key, so this initial value is read once per composition lifetime.
    // A new snapshot value later is ignored while this widget stays composed.
    var valueLocal by remember { mutableStateOf(snapshot?.value) }

    // Each keystroke first stores the text locally, which the field displays through value, then
    // emits the event so the owner can validate and return an error in a new snapshot.
    OrderPaymentV2Field(
        modifier = modifier then Modifier.padding(horizontal = 16.dp).setTestTag("Name-TextField"),
        label = stringResource(R.string.FIO),
        value = valueLocal.orEmpty(),
        onValueChange = { text ->
            valueLocal = text
            onUiEvent(OrderPaymentV2UiEvent.OnTextFieldValueChanged(text, OrderPaymentV2TextFieldType.Name))
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        errorText = snapshot?.errorMessage.orEmpty(),
        tag = "Name"
    )
}
