/*
 * Shows the entered text as the selected city name through SelectedCityName, taking an
 * AnimatedVisibilityScope like the other city-name parts.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class SelectedCityNameContent(
    private val enteredText: String
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        with(scope) {
            SelectedCityName(selectedCityName = enteredText)
        }
    }
}
