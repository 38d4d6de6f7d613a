/*
 * Renders a search screen: a text field that reports each edit upward as OnSearchTextChanged, a
 * progress animation overlaid while viewState.isLoading is set, optional template cells, and then
 * one of an error view, an instruction message or a result list. The query text lives only in this
 * composable; the parent receives events and never writes the field back. Focus and the software
 * keyboard are handled here too. The field is focused and the keyboard shown on entry and after
 * clearing, while an error or any scroll of the result list hides the keyboard and clears focus.
 */
package com.dorridex.sdek.feature.location.pvzsearch.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.office.domain.model.PvzViewItem
import com.dorridex.sdek.feature.location.pvzsearch.domain.model.PvzSearchUiEvent
import com.dorridex.sdek.feature.location.pvzsearch.domain.model.PvzSearchViewState
import com.dorridex.sdek.feature.templates_location.domain.model.viewstate.TemplatesViewState
import com.dorridex.sdek.feature.templates_location.ui.TemplatesLocationScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PvzSearchScreenContent(
    viewState: PvzSearchViewState,
    templatesViewState: TemplatesViewState,
    onUiEvent: (PvzSearchUiEvent) -> Unit,
) {
    // The query is held in local remembered state because viewState carries no text, so the field
    // shows only what the user typed or what the clear button reset.
    var enteredText by remember { mutableStateOf("") }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    Box(
        contentAlignment = Alignment.CenterEnd
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // onValueChange stores the new text before emitting the event, so the event always
            // carries the value now shown.
            OutlinedTextField(
                value = enteredText,
                onValueChange = { enteredText = it; onUiEvent(PvzSearchUiEvent.OnSearchTextChanged(enteredText)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                    )
                    .focusRequester(focusRequester)
                    .setTestTag("SearchTextField"),
                label = {
                    Text(text = stringResource(id = R.string.pvz_search_hint))
                },
                trailingIcon = {
                    if (enteredText.isNotEmpty()) {
                        // The clear button exists only while the text is non-empty, so an empty
                        // field has no trailing icon.
                        IconButton(
                            onClick = {
                                // Clear the query and bring the keyboard back for a new search
                                enteredText = ""
                                onUiEvent(PvzSearchUiEvent.OnSearchTextChanged(enteredText))
                                scope.launch {
                                    // Focus is requested first and show() runs 300 ms later, the
                                    // same sequence used on first composition; keyboard is
                                    // nullable, hence the safe call.
                                    focusRequester.requestFocus()
                                    delay(300)
                                    keyboard?.show()
                                }
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null,
                            )
                        }
                    }
                },
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    unfocusedBorderColor = MaterialTheme.colors.primary
                )
            )
        }


        // The progress box sits in the outer CenterEnd box, padded 48 dp from the end so it stays
        // clear of the trailing clear button's slot.
        if (viewState.isLoading) {
            Box(
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        end = 48.dp,
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                LottieProgress(
                    modifier = Modifier
                        .size(48.dp)
                )
            }
        }
    }

    // A template item without an office is ignored; only a non-null office produces
    // OnOfficeTemplateSelected.
    if (templatesViewState.isVisible) {
        TemplatesLocationScreen(
            modifier = Modifier
                .padding(top = 16.dp)
                .setTestTag("OfficeTemplateCell"),
            templatesViewState = templatesViewState,
            onTemplateItemClick = { item ->
                item.office?.let { office ->
                    onUiEvent(PvzSearchUiEvent.OnOfficeTemplateSelected(office))
                }
            }
        )
    }

    // An error outranks results, so the list is hidden even when items are present. clearFocus and
    // hide run during composition, so they repeat on every recomposition while hasError stays
    // true.
    if (viewState.hasError) {
        focusManager.clearFocus()
        keyboard?.hide()
        PvzSearchScreenError(viewState.message?.text)
    } else if (viewState.items.isNullOrEmpty()) {
        MainInstructionContent(viewState.message?.text)
    } else {
        PvzSearchResultList(viewState.items, onUiEvent)
    }


    // The key is the remembered focusRequester, which never changes, so this runs once when the
    // screen enters composition and is cancelled if it leaves before the delay ends.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        delay(300)
        keyboard?.show()
    }
}

@Composable
private fun MainInstructionContent(message: String?) {
    // A null message renders nothing, leaving the area below the field blank.
    message ?: return

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 80.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Medium content alpha dims the message compared with full-strength body text.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium
        ) {
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp
                    )
                    .setTestTag("MainInstructionMessage"),
                text = message,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

/**
 * Shows the results in a lazy column with a 16 dp lead-in gap and a divider under each item;
 * scrolling it dismisses the keyboard.
 */
@Composable
private fun PvzSearchResultList(
    items: List<PvzViewItem>,
    onUiEvent: (PvzSearchUiEvent) -> Unit
) {
    val state = rememberLazyListState()
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Remembered once so the same connection object stays attached to the list. It keeps the
    // keyboard and focusManager captured during the first composition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Each pre-scroll pass, whether from a drag or a fling, hides the keyboard and clears
             * focus. Returning Offset.Zero consumes none of the delta, so the list still scrolls
             * by the full amount.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                keyboard?.hide()
                focusManager.clearFocus()
                return Offset.Zero
            }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollConnection)
            .setTestTag("OfficesList"),
        state = state,
    ) {
        // Keys are list positions rather than item identities, so after a new search the item at
        // index 3 keeps key 3 even though it is a different entry.
        itemsIndexed(
            items = items,
            key = { index, _ -> index },
        ) { index, item ->
            if (index == 0) {
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
            }
            // A tap on a result emits MainInstructionItemClick carrying that item to the parent.
            PvzItem(
                item = item,
                onClick = { onUiEvent(PvzSearchUiEvent.MainInstructionItemClick(item)) },
            )
            Divider(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
