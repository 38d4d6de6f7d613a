/*
 * Shows the hint as one start-aligned subtitle1 line at disabled content alpha, so it reads as a
 * faded placeholder; it is composed with an AnimatedVisibilityScope.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.style.TextAlign

internal class CityNameHintContent(
    private val hint: String
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        with(scope) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
                // With maxLines = 1 a longer hint is cut off at one line instead of wrapping.
                Text(
                    text = hint,
                    maxLines = 1,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}
