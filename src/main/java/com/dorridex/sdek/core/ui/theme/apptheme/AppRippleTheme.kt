@file:Suppress("DEPRECATION_ERROR")

package com.dorridex.sdek.core.ui.theme.apptheme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Gives ripples the current Material primary color, with alpha based on the system dark-mode
 * setting rather than on the theme colors. The file-level suppression allows use of RippleTheme,
 * which is deprecated at error level.
 */
internal object AppRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = MaterialTheme.colors.primary

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(Color.Black, !isSystemInDarkTheme())
}
