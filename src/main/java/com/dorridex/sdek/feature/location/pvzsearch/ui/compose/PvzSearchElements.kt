/*
 * Two rows of the pickup-point search screen. One is a centred error message that takes the list's
 * place. The other is one clickable office: its address in the first line, then its code and, when
 * known, its distance.
 */
package com.dorridex.sdek.feature.location.pvzsearch.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.location.office.domain.model.PvzViewItem

/** The search's error, in place of the list. */
@Composable
internal fun PvzSearchScreenError(message: String?) {
    // A null message shows as empty text. The "PvzSearchError" test tag lets UI tests find this
    // text.
    Text(
        text = message.orEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 80.dp)
            .setTestTag("PvzSearchError"),
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.error,
    )
}

/** One point of the list: its address and code, and its distance when known. */
@Composable
internal fun PvzItem(item: PvzViewItem, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Falls back to the office code when the address is null.
        Text(text = item.office.address ?: item.office.code, style = MaterialTheme.typography.body1)
        // listOfNotNull drops a missing part. For example, code "A1" with distance "500 m" gives
        // "A1 · 500 m", and with no distance it gives just "A1".
        Text(text = listOfNotNull(item.office.code, item.distance).joinToString(" · "), style = MaterialTheme.typography.caption)
    }
}
