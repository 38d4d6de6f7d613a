/*
 * Draws the top bar's action icons in a row: Actions builds one IconButton per action, and
 * ActionIconContent paints each icon in the shared tint.
 */
package com.dorridex.sdek.core.ui.components.composite.toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * A composable lambda object that holds one icon's drawable id and tint; invoking it emits the
 * Icon.
 */
private class ActionIconContent(
    private val actionIconId: Int,
    private val tintColor: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The icon has no content description of its own, since the enclosing button's semantics
        // take it from the action.
        Icon(
            painter = painterResource(id = actionIconId),
            tint = tintColor,
            contentDescription = null
        )
    }

}

/**
 * The top bar's actions in a row, each an icon button that hands its action's data to
 * [onActionData] when tapped.
 */
@Composable
internal fun <T> Actions(
    actions: List<Action<T>>,
    onActionData: (T) -> Unit,
    modifier: Modifier,
    iconsColor: Color
) {
    Row(modifier = modifier) {
        // Buttons appear in list order, and an empty list leaves the Row empty.
        actions.forEach { action ->
            IconButton(
                onClick = { onActionData(action.data) },
                modifier = Modifier.semantics { action.contentDescription?.let { contentDescription = it } },
            ) {
                ActionIconContent(actionIconId = action.iconId, tintColor = iconsColor).invoke()
            }
        }
    }
}
