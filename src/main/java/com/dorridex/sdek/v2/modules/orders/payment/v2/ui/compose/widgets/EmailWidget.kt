/*
 * Renders the payment form's email field and reports every edit upward as a text-change event
 * tagged with the Email field type. The text lives in local state seeded from the snapshot, while
 * the error message is read from the snapshot on each recomposition.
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2TextFieldType
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.UserInfoWidgetViewDataSnapshot

@Composable
fun EmailWidget(
    modifier: Modifier = Modifier,
    snapshot: UserInfoWidgetViewDataSnapshot?,
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit
) {
    // Seeded only once because remember has no key, so a later snapshot with another value does
    // not overwrite what the user typed. A null snapshot or value shows as an empty field.
    var valueLocal by remember { mutableStateOf(snapshot?.value) }

    // Padding and test tag are chained after the caller's modifier. A missing error message
    // becomes an empty string.
    OrderPaymentV2Field(
        modifier = modifier then Modifier.padding(horizontal = 16.dp).setTestTag("Email-TextField"),
        label = stringResource(R.string.payment_info_email_hint),
        value = valueLocal.orEmpty(),
        onValueChange = { text ->
            valueLocal = text
            onUiEvent(OrderPaymentV2UiEvent.OnTextFieldValueChanged(text, OrderPaymentV2TextFieldType.Email))
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        errorText = snapshot?.errorMessage.orEmpty(),
        tag = "Email"
    )
}
