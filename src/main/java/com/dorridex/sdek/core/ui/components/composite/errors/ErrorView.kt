/*
 * Full-area error screen: a centred title with up to two text buttons below it. Each button passes
 * its own ActionData back, so one handler serves both and the caller decides what each action
 * does.
 */
package com.dorridex.sdek.core.ui.components.composite.errors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.ui.common.utils.setTestTag

/**
 * A whole-area error: its [title] and up to two actions, each handed to [onActionClick].
 */
@Composable
fun ErrorView(
    title: String,
    primaryAction: ActionData?,
    secondaryAction: ActionData?,
    onActionClick: (ActionData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the surface colour also fills the 24dp border.
    // The test tag lets UI tests find the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .padding(24.dp)
            .setTestTag("ErrorView"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A long title wraps and stays centred.
        Text(text = title, textAlign = TextAlign.Center, style = MaterialTheme.typography.subtitle1)
        // Null actions are dropped, the primary one first. With both null, only the title shows.
        listOfNotNull(primaryAction, secondaryAction).forEach { action ->
            TextButton(onClick = { onActionClick(action) }) { Text(text = action.title) }
        }
    }
}
