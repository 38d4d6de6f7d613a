/*
 * Draws a 48 dp clear-icon button at medium content alpha that, when pressed, sends an empty
 * string through onTextChanged, so whoever owns the entered text resets it. It takes an
 * AnimatedVisibilityScope, the receiver that AnimatedVisibility gives its content.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * description is passed to the icon as its accessibility content description.
 */
internal class CityNameClearContent(
    private val onTextChanged: (String) -> Unit,
    private val description: String
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        with(scope) {
            // Icon tints itself with the content color at LocalContentAlpha, so medium alpha makes
            // the cross look dimmed.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                // Clearing the field resets the entered text
                val onClick = { onTextChanged("") }
                // The button size is fixed at 48 dp whatever the icon's own size.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(48.dp),
                    content = {
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = description)
                    }
                )
            }
        }
    }
}
