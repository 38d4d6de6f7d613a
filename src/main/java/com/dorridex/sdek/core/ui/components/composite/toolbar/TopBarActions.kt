package com.dorridex.sdek.core.ui.components.composite.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dorridex.sdek.core.ui.components.R

/** An icon action of the top bar: a tap hands [data] to the bar's handler. */
class Action<T>(val data: T, @DrawableRes val iconId: Int, val contentDescription: String? = null)

/** An entry of the top bar's drop-down menu: a tap hands [data] to the bar's handler. */
class DropdownMenuAction<T>(val data: T, val title: String)

/**
 * The top bar's "more" button; it opens the drop-down menu of [actions], and a chosen entry closes
 * the menu and hands its data to [onActionData].
 */
@Composable
internal fun <T> DropdownMenu(
    modifier: Modifier,
    onActionData: (T) -> Unit,
    actions: List<DropdownMenuAction<T>>,
    iconsColor: Color
) {
    var isExpanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        IconButton(onClick = { isExpanded = true }) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = stringResource(R.string.top_bar_more),
                tint = iconsColor
            )
        }
        androidx.compose.material.DropdownMenu(expanded = isExpanded, onDismissRequest = { isExpanded = false }) {
            actions.forEach { action ->
                DropdownMenuItem(onClick = {
                    isExpanded = false
                    onActionData(action.data)
                }) {
                    Text(text = action.title)
                }
            }
        }
    }
}
