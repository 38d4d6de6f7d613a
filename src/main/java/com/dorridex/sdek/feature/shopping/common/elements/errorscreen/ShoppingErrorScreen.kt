/*
 * Shows a centred error panel for a shopping screen: a title, a message and one button whose tap
 * runs the caller's action.
 */
package com.dorridex.sdek.feature.shopping.common.elements.errorscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag

/**
 * What a shopping error screen shows: a title, the message and the retry button's text.
 */
data class ErrorViewData(
    val title: String,
    val message: String,
    val buttonText: String,
)

/**
 * A full-screen error of a shopping screen with one button; [clickAction] usually reloads.
 */
@Composable
fun ShoppingErrorScreen(
    errorViewData: ErrorViewData,
    clickAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    /**
     * The caller's modifier comes first, then 24dp padding and the test tag used to find the
     * screen in UI tests; the column centres its children on both axes.
     */
    Column(
        modifier = modifier
            .padding(24.dp)
            .setTestTag("ShoppingErrorScreen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title uses the theme's h6 style and is centred, so long titles wrap evenly.
        Text(text = errorViewData.title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        // A small gap separates the title from the message, and a larger one sits before the
        // button.
        Spacer(Modifier.height(8.dp))
        Text(text = errorViewData.message, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Button(onClick = clickAction) {
            Text(text = errorViewData.buttonText)
        }
    }
}
