/*
 * Renders a promo code entry form as a rounded-top panel with a title and close button, a
 * single-line text field, an optional error line and a submit button. The typed text lives in
 * local state seeded from `text`, and each change is reported through `onTextEntered`. The caller
 * supplies the visibility, loading and error values that drive the form. Showing the form focuses
 * the field and opens the keyboard, while hiding it clears the local text and closes the keyboard.
 * During loading, edits are ignored and the button shows a progress animation instead of its
 * label.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.core.utils.isNotNullOrBlank
import com.dorridex.sdek.features.api.user.domain.model.v2.LoyaltyActionApplyPromoCodeForm
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.ui.PromoCodeColors

@Composable
fun PromoCodeMainScreen(
    text: String,
    formState: LoyaltyActionApplyPromoCodeForm,
    isVisible: Boolean,
    isLoading: Boolean,
    errorString: String,
    onTextEntered: (String) -> Unit = {},
    onButtonClicked: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Because `remember` has no keys, `text` is read only on first composition. Later changes to
    // the `text` argument do not replace what the field shows.
    var stringState by remember { mutableStateOf(text) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // Runs on first composition and again on every change of `isVisible`. Clearing `stringState`
    // here does not call `onTextEntered`, so the caller is not told that the text became empty.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            focusRequester.requestFocus()
            // `keyboardController` can be null, and then the safe call does nothing.
            keyboardController?.show()
        } else {
            stringState = ""
            keyboardController?.hide()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.background,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The `Box` lets the title centre across the full width while the close button stays
        // pinned to the top end, independent of the title's length.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = formState.title,
                style = MaterialTheme.typography.h6,
            )
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tabler_x),
                    contentDescription = "",
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(16.dp),
        )
        OutlinedTextField(
            value = stringState,
            onValueChange = { text: String ->
                if (!isLoading) {
                    stringState = text
                    // The caller receives every keystroke, not just the final value.
                    onTextEntered(stringState)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .focusRequester(focusRequester),
            enabled = !isLoading,
            readOnly = isLoading,
            label = { Text(formState.textPrompt) },
            trailingIcon = {
                if (stringState.isNotEmpty() && !isLoading) {
                    // The clear icon shows only when there is text and no request is loading.
                    // Tapping it resets the field and reports an empty string to the caller.
                    IconButton(
                        onClick = {
                            stringState = ""
                            onTextEntered(stringState)
                        },
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tabler_x),
                            contentDescription = "",
                        )
                    }
                }
            },
            isError = errorString.isNotNullOrBlank(),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
        )
        // This uses the same non-blank test as `isError`, so the red outline and the message
        // always appear together.
        if (errorString.isNotNullOrBlank()) {
            Spacer(
                modifier = Modifier
                    .height(4.dp),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tabler_ban),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = PromoCodeColors.errorColor,
                )
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp),
                    text = errorString,
                    color = PromoCodeColors.errorColor,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(16.dp),
        )
        // The button stays disabled while loading or while any non-blank error is shown. It
        // becomes usable again only once the caller passes a blank `errorString`.
        Button(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            enabled = !isLoading && errorString.isBlank(),
            shape = RoundedCornerShape(8.dp),
            onClick = {
                focusRequester.freeFocus()
                onButtonClicked()
            },
        ) {
            // While loading, a 48dp progress animation replaces the label, matching the button's
            // 48dp height.
            if (isLoading) {
                LottieProgress(modifier = Modifier.size(48.dp))
            } else {
                Text(text = formState.buttonText)
            }
        }
        Spacer(
            modifier = Modifier
                .height(24.dp),
        )
    }
}
