/*
 * Single-line text input for a city name that keeps no text state of its own. It shows enteredText
 * and passes every edit to onTextChanged, so typed characters appear only after the caller
 * recomposes it with the new string. Focus gains and losses go out through onFocusChanged, and
 * focusRequester lets the caller move focus into the field from code. Pressing Done on the
 * keyboard hides the software keyboard.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * keyboardController may be null; the Done action then does nothing and the keyboard stays open.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class CityNameTextField(
    private val keyboardController: SoftwareKeyboardController?,
    private val onFocusChanged: (isFocused: Boolean) -> Unit,
    private val focusRequester: FocusRequester,
    private val description: String,
    private val enteredText: String,
    private val onTextChanged: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        with(scope) {
            // The text style is read from the current MaterialTheme on each composition, so it
            // follows theme changes.
            val textStyle = MaterialTheme.typography.body1
            // The modifier chain watches focus, accepts requests from focusRequester, insets the
            // field by selectedCityNamePadding and labels it with description for accessibility.
            // The keyboard capitalises each word and shows a Done key.
            BasicTextField(
                value = enteredText,
                onValueChange = { onTextChanged(it) },
                modifier = Modifier
                    .onFocusChanged { onFocusChanged(it.isFocused) }
                    .focusRequester(focusRequester)
                    .padding(start = selectedCityNamePadding)
                    .semantics { contentDescription = description },
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true
            )
        }
    }
}
