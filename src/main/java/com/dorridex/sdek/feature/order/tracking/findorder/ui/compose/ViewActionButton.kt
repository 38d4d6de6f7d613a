/*
 * Draws a full-width row of text buttons pushed to the right edge, one for each item in an
 * ActionButtonsList, with a small gap below the row. Every button passes its own ActionButton to
 * the shared onActionRequested callback, so the caller decides what a tap does. The panel holds no
 * state of its own.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.ActionButton
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.ActionButtonsList

@Composable
fun ViewActionButton(
    actionButton: ActionButton,
    onActionRequested: (ActionButton) -> Unit
) {
    TextButton(
        onClick = { onActionRequested(actionButton) },
        modifier = Modifier.setTestTag(actionButton::class.java.simpleName),
    ) {
        Text(text = actionButton.text)
    }
}


@Composable
fun ViewActionButtonsPanel(
    actionButtons: ActionButtonsList,
    onActionRequested: (ActionButton) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Each button, the last one included, is followed by an 8 dp spacer, so the row stops
            // 8 dp short of the right edge.
            actionButtons.items.forEach { actionButton ->
                ViewActionButton(
                    actionButton = actionButton,
                    onActionRequested = onActionRequested,
                )
                Spacer(Modifier.width(8.dp))
            }
        }
        // The 4 dp gap is drawn even when the list is empty and the row is blank.
        Spacer(Modifier.height(4.dp))
    }
}
