/*
 * Renders the address search screen with Compose. The top is either a search field or, on error,
 * an error field. Below it sits an optional templates block, then error content, a background
 * message or the list of found addresses. AddressSearchContent keeps the field text as local
 * state. That text is seeded from, and later overwritten by, strings from the newSearchString
 * LiveData, and every edit is reported upward as OnSearchTextChanged. SearchStringField takes
 * focus and opens the keyboard when it enters composition, AddressList hides the keyboard once the
 * list is scrolled, and AddressRow dims the part of each address before the first match of the
 * typed text.
 */
package com.dorridex.sdek.feature.location.addresssearch.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.addresssearch.domain.model.SearchedAddress
import com.dorridex.sdek.feature.location.addresssearch.ui.common.AddressSearchStyles
import com.dorridex.sdek.feature.location.addresssearch.ui.model.AddressSearchUiEvent
import com.dorridex.sdek.feature.location.addresssearch.ui.model.AddressSearchViewState
import com.dorridex.sdek.feature.templates_location.domain.model.viewstate.TemplatesViewState
import com.dorridex.sdek.feature.templates_location.ui.TemplatesLocationScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalComposeUiApi::class
)
@Composable
fun AddressSearchContent(
    viewState: AddressSearchViewState.ShowSearchAddress,
    templatesViewState: TemplatesViewState,
    newSearchString: LiveData<ViewModelSingleEvent<String>>,
    onUiEvent: (AddressSearchUiEvent) -> Unit,
) {
    // Holds null until the LiveData has emitted, so the seed below falls back to an empty string
    // in that case.
    val newSearchStringEvent by newSearchString.observeAsState()
    // The remember block runs only on first composition, so only a string available at that moment
    // seeds the field; the cursor is collapsed at the end, e.g. "Moscow" gives TextRange(6).
    var searchString by remember {
        val neStringString = newSearchStringEvent?.getContentIfNotHandled() ?: ""
        mutableStateOf(
            TextFieldValue(
                text = neStringString,
                selection = TextRange(neStringString.length),
            )
        )
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .setTestTag("AddressSearch")
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The error branch swaps the editable field for AddressSearchErrorField, but searchString
        // is kept, so the same text is still in the field when the error clears.
        if (!viewState.isError) {
            SearchStringField(
                value = searchString,
                hintMessage = viewState.viewData.hintMessage,
                isLoading = viewState.isLoading,
                onSearchStringChanged = {
                    searchString = if (it.text.length >= 300) {
                        // Input is clipped to 300 characters with the cursor at the end, e.g. a
                        // pasted 350-character string keeps its first 300; a text of exactly 300
                        // also takes this branch, so its cursor is moved to the end.
                        TextFieldValue(it.text.take(300), TextRange(300))
                    } else {
                        it
                    }
                    onUiEvent(AddressSearchUiEvent.OnSearchTextChanged(searchString.text))
                },
            )
        } else {
            AddressSearchErrorField(
                searchedText = searchString.text,
                onUiEvent = onUiEvent,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        if (templatesViewState.isVisible) {
            // A template click is confirmed directly as OnConfirmed; templates whose address is
            // null send nothing.
            TemplatesLocationScreen(
                modifier = Modifier,
                templatesViewState = templatesViewState,
                onTemplateItemClick = { it.address?.let { address -> onUiEvent.invoke(AddressSearchUiEvent.OnConfirmed(address)) } }
            )
        }

        val addresses = viewState.viewData.addressList.items
        // Branch order sets priority: an error hides any message, and a non-blank message hides
        // the address list.
        when {
            viewState.isError -> AddressSearchErrorContent()
            !viewState.viewData.message.isNullOrBlank() -> BackgroundMessage(viewState.viewData.message)
            else -> AddressList(
                viewItems = addresses,
                searchString = searchString.text,
                onUiEvent = onUiEvent,
            )
        }
    }

    // Read after the layout is declared; a later string replaces the field text only when it
    // differs, so an equal string leaves the user's cursor and selection untouched. Writing the
    // state here causes another recomposition.
    newSearchStringEvent?.getContentIfNotHandled()?.let {
        if (it != searchString.text) {
            searchString = TextFieldValue(it, TextRange(it.length))
        }
    }
}

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalComposeUiApi::class
)
@Composable
private fun SearchStringField(
    value: TextFieldValue,
    hintMessage: String?,
    isLoading: Boolean,
    onSearchStringChanged: (TextFieldValue) -> Unit,
) {
    // This scope belongs to the composition and runs the focus and keyboard calls made from the
    // clear button's click handler.
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The outer box stacks the loader on top of the text field, aligned to the field's end.
    Box(contentAlignment = Alignment.CenterEnd) {
        Box(contentAlignment = Alignment.TopStart) {
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AddressSearchStyles.screenPadding)
                    .focusRequester(focusRequester)
                    .setTestTag("SearchStringField"),
                value = value,
                onValueChange = onSearchStringChanged,
                label = {
                    Text(text = stringResource(R.string.address_search_label))
                },
                trailingIcon = {
                    if (value.text.isNotEmpty()) {
                        // Clearing goes through the same callback as typing, so the parent applies
                        // the empty text and reports OnSearchTextChanged("").
                        IconButton(onClick = {
                            // Clear the field and bring the keyboard back
                            onSearchStringChanged(TextFieldValue(""))
                            scope.launch {
                                focusRequester.requestFocus()
                                keyboardController?.show()
                            }
                        }
                        ) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    }
                },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    unfocusedBorderColor = MaterialTheme.colors.primary,
                ),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                singleLine = true,
            )
        }

        // The loader is kept 48 dp in from the end, so it sits beside the clear button instead of
        // over it.
        if (isLoading) {
            Box(
                modifier = Modifier.padding(top = 8.dp, end = 48.dp),
                contentAlignment = Alignment.TopStart
            ) {
                LottieProgress(Modifier
                    .size(48.dp)
                    .setTestTag("SearchStringFieldLoader"))
            }
        }
    }

    // A null or blank hint renders nothing; otherwise it is drawn in medium alpha, indented 4 dp
    // past the field padding.
    if (!hintMessage.isNullOrBlank()) {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Text(
                modifier = Modifier
                    .padding(start = AddressSearchStyles.screenPadding + 4.dp, top = 4.dp)
                    .setTestTag("SearchStringFieldHint"),
                text = hintMessage,
                style = MaterialTheme.typography.caption.lineHeight(16.sp)
            )
        }
    }

    // focusRequester is remembered, so this effect runs once each time the field enters
    // composition: focus is requested first and the keyboard is shown 300 ms later.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        delay(300L)
        keyboardController?.show()
    }
}

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalComposeUiApi::class
)
@Composable
private fun AddressList(
    viewItems: List<SearchedAddress>,
    searchString: String,
    onUiEvent: (AddressSearchUiEvent) -> Unit,
) {
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered once, so it keeps the keyboard controller and focus manager read on first
    // composition; every pre-scroll pass hides the keyboard and clears focus.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                keyboardController?.hide()
                focusManager.clearFocus()

                // Returning Offset.Zero consumes none of the scroll, so the list still scrolls by
                // the full amount.
                return Offset.Zero
            }
        }
    }

    Box(contentAlignment = Alignment.TopStart,) {
        LazyColumn(
            modifier = Modifier
                .nestedScroll(connection = nestedScrollConnection)
                .setTestTag("AddressList"),
            state = listState
        ) {
            // Each whole row is clickable and sends OnAddressClick with its item; a divider
            // follows every item, the last one included.
            itemsIndexed(viewItems) { i, addressInfo ->
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onUiEvent(AddressSearchUiEvent.OnAddressClick(addressInfo)) })
                    .setTestTag("Address")
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    AddressRow(i, addressInfo, searchString)

                    Spacer(modifier = Modifier.height(16.dp))
                }

                Divider(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

@Composable
private fun BackgroundMessage(message: String) {
    // Shows the message centred in medium alpha, 80 dp below the top of the content area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 80.dp, end = 24.dp)
            .setTestTag("BackgroundMessage"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Text(
                modifier = Modifier.setTestTag("BackgroundMessageText"),
                text = message,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.lineHeight(22.sp)
            )
        }
    }
}

@Composable
internal fun AddressRow(
    index: Int,
    addressInfo: SearchedAddress,
    searchString: String
) {
    val addressRowString = addressInfo.searchString
    // The search is case-insensitive, and an empty search string matches at 0, so nothing is
    // dimmed. Example: "Lenina street 5" with search "STREET" gives 7.
    val highlightIndex = addressRowString.indexOf(searchString, 0, ignoreCase = true)

    val annotatedAddress = buildAnnotatedString {
        // With no match (-1) the split point becomes the string length, so the whole address is
        // dimmed and the second append adds an empty string.
        val hightlightIndex = if (highlightIndex != -1) {
            highlightIndex
        } else {
            addressRowString.length
        }

        // Text before the match uses onSurface at medium alpha; for the example above that is
        // "Lenina ".
        withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium))) {
            append(addressRowString.substring(startIndex = 0, endIndex = hightlightIndex))
        }
        // The match and everything after it, e.g. "street 5", keep the Text's default colour, so
        // the typed part stands out against the dimmed prefix.
        append(addressRowString.substring(startIndex = hightlightIndex))
    }

    Text(
        modifier = Modifier
            .padding(horizontal = AddressSearchStyles.screenPadding)
            .setTestTag("AddressTitle"),
        text = annotatedAddress,
        style = MaterialTheme.typography.body1.lineHeight(24.sp)
    )
}
