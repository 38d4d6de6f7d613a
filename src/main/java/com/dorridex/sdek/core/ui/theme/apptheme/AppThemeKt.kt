/*
 * Sets up the first kit's theme: Material colours built from the kit scheme, Roboto typography,
 * then the kit colours, text styles and ripple provided as composition locals around content.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.dorridex.sdek.core.ui.theme.apptheme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import com.dorridex.sdek.core.ui.theme.apptheme.color.schemes.CdekColorScheme
import com.dorridex.sdek.core.ui.theme.apptheme.color.schemes.LocalCdekColorScheme
import com.dorridex.sdek.core.ui.theme.apptheme.typography.CdekTypography
import com.dorridex.sdek.core.ui.theme.apptheme.typography.LocalCdekTypography
import com.dorridex.sdek.core.ui.theme.apptheme.typography.appTypography

/**
 * The first kit's theme: Material colours and typography, the kit's own colours and text styles,
 * and the kit ripple, all read back through the AppTheme object.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // This one instance feeds both lightColors and LocalCdekColorScheme, so Material's primary and
    // error colours match AppTheme.cdekColors; it is not remembered, so each recomposition builds
    // it again.
    val cdekColors = CdekColorScheme()
    MaterialTheme(
        colors = lightColors(
            primary = cdekColors.primary,
            primaryVariant = cdekColors.primaryVariant,
            onPrimary = cdekColors.onPrimary,
            error = cdekColors.error,
            background = Color.White,
        ),
        typography = appTypography,
    ) {
        // Sitting inside MaterialTheme, these locals override any outer values for content.
        CompositionLocalProvider(
            LocalCdekColorScheme provides cdekColors,
            LocalCdekTypography provides CdekTypography(),
            LocalRippleTheme provides AppRippleTheme,
            content = content,
        )
    }
}
