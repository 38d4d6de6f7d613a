/*
 * Material button with 8dp rounded corners, filled with the app theme's primary colour and drawn
 * in its onPrimary colour. The caller's modifier sizes and places it, and a tap runs onClick.
 */
package com.dorridex.sdek.core.ui.components.atomic.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme

/** The first UI kit's main action: white [text] on the brand's green. */
@Composable
fun GreenButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(AppTheme.cdekColors.primary, contentColor = AppTheme.cdekColors.onPrimary)
    ) {
        // Without its own colour, the text takes the button's content colour.
        Text(text)
    }
}
