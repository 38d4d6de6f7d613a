/*
 * Gives composables one entry point to the Material colors and typography and to the custom color
 * scheme and typography supplied through composition locals.
 */
package com.dorridex.sdek.core.ui.theme.apptheme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.dorridex.sdek.core.ui.theme.apptheme.color.schemes.CdekColorScheme
import com.dorridex.sdek.core.ui.theme.apptheme.color.schemes.LocalCdekColorScheme
import com.dorridex.sdek.core.ui.theme.apptheme.typography.CdekTypography
import com.dorridex.sdek.core.ui.theme.apptheme.typography.LocalCdekTypography

object AppTheme {

    val colors: Colors
        /**
         * Read-only composable getters can only be called during composition, and they only read
         * values without emitting UI.
         */
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colors

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography

    val cdekColors: CdekColorScheme
        /**
         * Returns the value from the nearest provider of LocalCdekColorScheme above the caller in
         * the composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalCdekColorScheme.current

    val cdekTypography: CdekTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalCdekTypography.current
}
