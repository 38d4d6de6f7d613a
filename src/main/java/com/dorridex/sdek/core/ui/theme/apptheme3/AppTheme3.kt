/*
 * Exposes the theme's custom color scheme, shapes and typography to composables, reading each from
 * the composition local that the nearest enclosing provider, such as AppTheme3, supplies.
 */
package com.dorridex.sdek.core.ui.theme.apptheme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.dorridex.sdek.core.ui.theme.apptheme3.color.scheme.CdekColorScheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.color.scheme.LocalCdekColorScheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.shape.CdekShapes3
import com.dorridex.sdek.core.ui.theme.apptheme3.shape.LocalCdekShapes3
import com.dorridex.sdek.core.ui.theme.apptheme3.typography.CdekTypography3
import com.dorridex.sdek.core.ui.theme.apptheme3.typography.LocalCdekTypography3

object AppTheme3 {
    /**
     * Marked ReadOnlyComposable, so this can only be read during composition; it only reads the
     * local and never writes to the composition.
     */
    val colors : CdekColorScheme3
        @Composable
        @ReadOnlyComposable
        get() = LocalCdekColorScheme3.current

    val shapes: CdekShapes3
        @Composable
        @ReadOnlyComposable
        get() = LocalCdekShapes3.current

    val typography: CdekTypography3
        @Composable
        @ReadOnlyComposable
        get() = LocalCdekTypography3.current
}
