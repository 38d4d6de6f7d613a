@file:Suppress("DEPRECATION_ERROR")

package com.dorridex.sdek.core.ui.theme.apptheme3

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme that draws nothing, for components whose press feedback comes from their own
 * pressed-state colours.
 */
object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Unspecified

    @Composable
    override fun rippleAlpha() = RippleAlpha(0f, 0f, 0f, 0f)
}
