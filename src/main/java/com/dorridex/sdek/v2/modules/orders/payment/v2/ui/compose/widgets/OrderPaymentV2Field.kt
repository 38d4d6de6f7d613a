/*
 * Stacks a single-line outlined text field and its error line in a Column. The caller owns the
 * text and receives every edit through onValueChange. An empty errorText both clears the field's
 * red state and removes the error line.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag

/**
 * A payer's text field of the payment screen with its [label]; a non-empty [errorText] marks it and
 * shows under it (tagged "[tag]-Error").
 */
@Composable
internal fun OrderPaymentV2Field(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    errorText: String,
    tag: String,
) {
    Column {
        // The caller's modifier goes to the text field, not to the Column, so any sizing or tags
        // the caller passes apply to the field itself.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = { Text(label) },
            isError = errorText.isNotEmpty(),
            keyboardOptions = keyboardOptions,
            singleLine = true,
        )
        // The same emptiness test drives isError above, so the red outline and the error line
        // always appear together.
        if (errorText.isNotEmpty()) {
            // The error line is indented 32 dp and tagged so tests can find a field's error by its
            // tag; for example, tag "Email" gives "Email-Error".
            Text(
                text = errorText,
                modifier = Modifier.padding(start = 32.dp, top = 4.dp).setTestTag("$tag-Error"),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
