/*
 * Holds the handlers for the typing search field. Each is a small function object over shared
 * Compose state: the field's TextFieldValue, whether the field has focus and whether focus was
 * already requested. Text changes update that state and report plain text upward, and the keyboard
 * action turns the current text into a confirmed search navigation event.
 */
package com.dorridex.sdek.feature.shopping.common.elements.topbar

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent

/*
 * The search field's actions (SearchPanelRowContent).
 */

/** Focuses the field once, with the cursor after its text. */
internal fun requestSearchFocus(
    hasRequestedFocus: MutableState<Boolean>,
    focusRequester: FocusRequester,
    textFieldValue: MutableState<TextFieldValue>,
) {
    // hasRequestedFocus makes this a one-time step, so later recompositions do not pull focus back
    // or move the cursor.
    if (hasRequestedFocus.value) return
    hasRequestedFocus.value = true
    // Collapses the selection to the end before focusing; for the text shoes, the cursor lands at
    // 5.
    textFieldValue.value = textFieldValue.value.copy(selection = TextRange(textFieldValue.value.text.length))
    focusRequester.requestFocus()
}

/** Keeps whether the field has the focus. */
internal class SearchFocusChange(private val rowInFocus: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        rowInFocus.value = focusState.isFocused
    }
}

/** Takes the typed text and reports it. */
internal class SearchValueChange(
    private val onValueChange: (String) -> Unit,
    private val textFieldValue: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // Only text changes are reported. A cursor move or selection change in abc updates the
        // state but calls no callback.
        val changed = value.text != textFieldValue.value.text
        textFieldValue.value = value
        if (changed) onValueChange(value.text)
    }
}

/** The keyboard's action confirms the search of the field's text. */
internal class SearchImeAction(
    private val onUiEvent: (ShoppingUiEvent) -> Unit,
    private val textFieldValue: MutableState<TextFieldValue>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        val text = textFieldValue.value.text
        // Blank text, such as only spaces, sends nothing. Otherwise the text serves as both the
        // list title and the confirmed search string.
        if (text.isNotBlank()) {
            onUiEvent(
                NavigationRequestEvent.GoToGoodsList(loadDataUrl = "", title = text, searchMode = true, searchString = text, searchConfirmed = true)
            )
        }
    }
}

/** Clears the field and reports the empty text. */
internal class SearchClearAction(
    private val textFieldValue: MutableState<TextFieldValue>,
    private val onValueChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        textFieldValue.value = TextFieldValue("")
        onValueChange("")
    }
}
