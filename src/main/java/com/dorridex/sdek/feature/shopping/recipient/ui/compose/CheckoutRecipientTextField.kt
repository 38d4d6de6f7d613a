/*
 * Renders one editable checkout recipient field in Compose. It keeps a local copy of the text,
 * reports every edit and every loss of focus to the caller as CheckoutRecipientUiEvent values
 * tagged with the RecipientField, and shows an error or helper line underneath. The caller owns
 * the authoritative value: the local copy is rebuilt whenever fieldValue changes. Validation is
 * requested only when focus leaves the field, after the first focus callback is skipped. A clear
 * button appears only while the field is focused and holds non-blank text, and a disabled field
 * shows a different trailing icon instead.
 */
package com.dorridex.sdek.feature.shopping.recipient.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorTextFieldBackground
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorTextFieldBackgroundDisabled
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorTextFieldDisabledLabel
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorTextFieldFocusedLabel
import com.dorridex.sdek.core.utils.isNotNullOrBlank
import com.dorridex.sdek.feature.shopping.recipient.domain.model.CheckoutRecipientUiEvent
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientField

@Composable
fun CheckoutRecipientTextField(
    modifier: Modifier = Modifier,
    fieldValue: String,
    fieldType: RecipientField,
    labelText: String,
    placeHolder: String? = null,
    helperText: String? = null,
    errorMessage: String? = null,
    isSingleLine: Boolean = true,
    enabled: Boolean = true,
    keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    onTextFieldAction: (CheckoutRecipientUiEvent) -> Unit = {}
) {
    // Focus is remembered outside the Column and read when choosing the trailing icon, so gaining
    // or losing focus recomposes the field and shows or hides the clear button.
    val isFocused = remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // Keyed on fieldValue, so a new value from the caller replaces the local text. Typing
        // updates this state at once, so the field does not wait for the caller to echo the value
        // back; if the caller keeps passing the same fieldValue, the local edits stay.
        val enteredText = remember(fieldValue) { mutableStateOf(fieldValue) }
        // The first focus event only initializes the state and must not trigger validation
        val skipFirstValidation = remember { mutableStateOf(true) }
        val shape = RoundedCornerShape(8.dp)

        // Branch order matters: a disabled field gets the disabled icon even when it is focused
        // and has text. For enabled fields, text of only spaces counts as blank, so focused text "
        // " gives null and no icon.
        val trailingIcon: (@Composable () -> Unit)? = when {
            !enabled -> {
                {
                    disabledTrailingIcon()
                }
            }
            isFocused.value && enteredText.value.isNotNullOrBlank() -> {
                {
                    // Passes the local text state along with the callback and field type, so
                    // onClearClick can act on both the displayed text and the caller.
                    IconButton(onClick = { onClearClick(onTextFieldAction, fieldType, enteredText) }) {
                        clearIcon()
                    }
                }
            }
            else -> null
        }

        OutlinedTextField(
            value = enteredText.value,
            onValueChange = {
                enteredText.value = it
                onTextFieldAction(
                    CheckoutRecipientUiEvent.OnValueChanged(
                        fieldType,
                        it
                    )
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .setTestTag("TextField-$fieldType")
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                    // After the first callback is swallowed, every callback reporting the field as
                    // unfocused sends OnValidate. Gaining focus sends nothing, so validation runs
                    // when the user leaves the field.
                    if (skipFirstValidation.value) {
                        skipFirstValidation.value = false
                    } else if (!skipFirstValidation.value && !isFocused.value) {
                        // Only the field type is sent, so validation relies on the caller holding
                        // the latest text from earlier OnValueChanged events.
                        onTextFieldAction(
                            CheckoutRecipientUiEvent.OnValidate(fieldType)
                        )
                    }
                },
            enabled = enabled,
            label = {
                if (labelText.isNotBlank()) {
                    // A blank labelText leaves the label slot empty rather than drawing an empty
                    // Text.
                    Text(labelText)
                }
            },
            placeholder = {
                if (placeHolder.isNotNullOrBlank()) {
                    // The placeholder is drawn only when placeHolder passes the non-blank check,
                    // which is what the non-null assertion relies on.
                    Text(placeHolder!!)
                }
            },
            trailingIcon = trailingIcon,
            isError = errorMessage.isNotNullOrBlank(),
            keyboardOptions = KeyboardOptions(
                capitalization = keyboardCapitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            singleLine = isSingleLine,
            shape = shape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = if (enabled) colorTextFieldBackground else colorTextFieldBackgroundDisabled,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                focusedLabelColor = colorTextFieldFocusedLabel,
                disabledLabelColor = colorTextFieldDisabledLabel
            )
        )
        // An error message takes precedence over helper text. For example, errorMessage "" with
        // helperText "Optional" shows the helper, and if both are blank the Box stays empty.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            if (errorMessage.isNotNullOrBlank()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(top = 4.dp)
                ) {
                    // Together with the Row's 8 dp horizontal padding, this puts the error text 16
                    // dp from the edge, while helper text sits 8 dp in.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = errorMessage!!,
                        color = AppTheme.cdekColors.error,
                        style = MaterialTheme.typography.caption
                    )
                }
            } else if (helperText.isNotNullOrBlank()) {
                // Medium content alpha dims the helper text relative to the field's own text,
                // while the error line uses the theme's error color.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.medium,
                ) {
                    Text(
                        text = helperText!!,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .padding(top = 4.dp),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}
