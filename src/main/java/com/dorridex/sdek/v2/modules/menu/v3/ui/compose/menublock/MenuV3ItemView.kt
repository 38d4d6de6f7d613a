/*
 * A full-width, clickable menu row: the title fills the free width, and an optional badge sits at
 * the end.
 */
package com.dorridex.sdek.v2.modules.menu.v3.ui.compose.menublock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A menu row: its [title], and at its end the [badge] text where there is one. */
@Composable
fun MenuItemViewWithCustomBadge(
    badge: String?,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // clickable comes before padding, so the padding is part of the tap area. The caller's
    // modifier is applied first.
    Row(modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp)) {
        // weight(1f) gives the title all width the badge leaves free, which keeps the badge at the
        // row's end.
        Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body1)
        // A null badge draws nothing.
        badge?.let { Text(text = it, style = MaterialTheme.typography.body2) }
    }
}
