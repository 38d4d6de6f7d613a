package com.dorridex.sdek.core.ui.theme.apptheme3.shadow.preview.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Edits a colour as ARGB hex (e.g. 55000000). Typing goes on freely; [onValueChange] gets the
 * colour only while the text is a valid 8-digit value.
 */
@Composable
fun ColorValueTextField(
    value: Color,
    onValueChange: (Color) -> Unit,
    modifier: Modifier = Modifier,
    title: String,
) {
    val text = remember { mutableStateOf("%08X".format(value.toArgb())) }
    OutlinedTextField(
        value = text.value,
        onValueChange = { newText ->
            text.value = newText
            if (newText.length == 8) {
                newText.toLongOrNull(radix = 16)?.let { onValueChange(Color(it.toInt())) }
            }
        },
        modifier = modifier,
        label = { Text(text = title) },
        singleLine = true,
    )
}
