/*
 * Two Compose pieces for a failed address search. The field piece shows the searched text
 * read-only with a retry button. The content piece shows a centred load-failure message. Retry
 * sends AddressSearchUiEvent.OnRetry, which the view model answers by searching its last text
 * again.
 */
package com.dorridex.sdek.feature.location.addresssearch.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.addresssearch.ui.common.AddressSearchStyles
import com.dorridex.sdek.feature.location.addresssearch.ui.model.AddressSearchUiEvent

/** The searched text, read-only, with a retry in place of the field after a failed search. */
@Composable
internal fun AddressSearchErrorField(
    searchedText: String,
    onUiEvent: (AddressSearchUiEvent) -> Unit,
) {
    // Uses the screen's own horizontal padding, so this text lines up with the editable field it
    // stands in for.
    Column(modifier = Modifier.padding(horizontal = AddressSearchStyles.screenPadding).setTestTag("AddressSearchErrorField")) {
        Text(text = searchedText, style = MaterialTheme.typography.body1)
        // Retry only sends the event; the new loading and result states come back through the view
        // model's viewState.
        TextButton(onClick = { onUiEvent(AddressSearchUiEvent.OnRetry) }) {
            Text(text = stringResource(R.string.action_retry))
        }
    }
}

/** The failed search's message. */
@Composable
internal fun AddressSearchErrorContent() {
    // The test tag lets UI tests find the error state. The 24 dp padding spaces the message away
    // from the field above it.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp).setTestTag("AddressSearchError"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.data_load_failure_error), style = MaterialTheme.typography.subtitle1)
    }
}
