package com.dorridex.sdek.feature.shopping.common.elements.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.ShoppingStyle
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent

/**
 * Renders the contents of a search row inside a caller-supplied RowScope: a leading search icon, a
 * weighted single-line text field with a hint overlay, and a clear icon. The typed text lives in
 * state local to this composable. Callers see edits only through onValueChange, and rowInFocus is
 * handed to the focus-change handler.
 */
internal class SearchPanelRowContent(
    private val autoFocus: Boolean,
    private val rowScope: RowScope,
    private val onValueChange: (String) -> Unit,
    private val initialSearchString: String,
    private val onUiEvent: (ShoppingUiEvent) -> Unit,
    private val rowInFocus: MutableState<Boolean>
) {

    /**
     * Must run inside the Row that owns rowScope, because Modifier.weight on the Box below comes
     * from that scope.
     */
    @Composable
    operator fun invoke() {
        Icon(contentDescription = "", imageVector = Icons.Default.Search)
        Spacer(modifier = Modifier.width(4.dp))

        // Seeded from initialSearchString only on first composition. The remember has no key, so a
        // later, different initialSearchString is ignored while this stays composed.
        // TextFieldValue also carries cursor and selection, not just text.
        val textFieldValue = remember {
            mutableStateOf(TextFieldValue(initialSearchString))
        }

        // Remembered so the same requester survives recomposition. It is attached to the field by
        // focusRequester below and is passed to requestSearchFocus.
        val focusRequester = remember { FocusRequester() }
        val hasRequestedFocus = remember { mutableStateOf(false) }

        // Because the effect is keyed on Unit, it runs when this branch enters composition. That
        // happens on first composition with autoFocus true, or when autoFocus later turns true.
        if (autoFocus) {
            // Requests focus for the search field once, on first composition
            LaunchedEffect(Unit) {
                requestSearchFocus(hasRequestedFocus, focusRequester, textFieldValue)
            }
        }

        // weight 1f lets the Box take all width left after the icons and spacers are measured.
        with(rowScope) {
            Box(
                modifier = Modifier.weight(weight = 1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The hint Text is placed after the field in the same Box, so it is drawn over the
                // field's top-start corner while the text is blank.
                BasicTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged(
                            remember { SearchFocusChange(rowInFocus) }
                        ),
                    value = textFieldValue.value,
                    onValueChange = remember(onValueChange) {
                        // Rebuilt only when onValueChange changes identity, so a caller passing a
                        // new lambda on each recomposition rebuilds this handler each time.
                        SearchValueChange(onValueChange, textFieldValue)
                    },
                    textStyle = MaterialTheme.typography.body1.lineHeight(22.sp),
                    cursorBrush = SolidColor(MaterialTheme.colors.primary),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = remember(onUiEvent) {
                            // ImeAction.Next gives the keyboard a Next key. Pressing it runs this
                            // handler with onUiEvent and the current text state.
                            SearchImeAction(onUiEvent, textFieldValue)
                        }
                    ),
                    singleLine = true,
                )

                // isBlank treats whitespace-only text as empty, so "  " still shows the hint. The
                // clear icon uses the opposite test, so the hint and the clear icon never show
                // together.
                if (textFieldValue.value.text.isBlank()) {
                    Text(
                        modifier = Modifier.padding(start = 2.dp),
                        text = stringResource(id = R.string.shopping_search_hint),
                        style = ShoppingStyle.TopBar.textStyle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        // Example: text "ab" adds the 8dp spacer and the 20dp clear icon. Text "" or " " adds
        // neither, leaving only the trailing 8dp spacer.
        if (textFieldValue.value.text.isNotBlank()) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .clickable(
                        onClick = remember(onValueChange) {
                            SearchClearAction(textFieldValue, onValueChange)
                        }),
                painter = painterResource(id = R.drawable.ic_tabler_x),
                contentDescription = ""
            )
        }
        // This trailing gap is present whether or not the clear icon is shown.
        Spacer(Modifier.width(8.dp))
    }
}
