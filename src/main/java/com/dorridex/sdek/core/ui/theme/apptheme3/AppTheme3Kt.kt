/*
 * Wraps content in a Material3 theme and, inside it, provides the custom color scheme, typography,
 * shapes and shadows through composition locals. The Material scheme follows darkTheme alone,
 * while the custom colors and shadows go dark only when darkTheme is true and the dark-theme
 * feature flag is active. After each successful composition it also sets the status bar color and
 * icon appearance on the hosting Activity's window.
 */
@file:JvmName("AppTheme3Kt")

package com.dorridex.sdek.core.ui.theme.apptheme3

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.dorridex.sdek.core.app.config.feature.AppFeaturesConfig
import com.dorridex.sdek.core.ui.theme.apptheme3.color.CdekColorPalette3
import com.dorridex.sdek.core.ui.theme.apptheme3.color.scheme.LocalCdekColorScheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.color.scheme.createCdekColorSchemeDark
import com.dorridex.sdek.core.ui.theme.apptheme3.color.scheme.createCdekColorSchemeLight
import com.dorridex.sdek.core.ui.theme.apptheme3.shadow.tokens.LocalCdekShadows
import com.dorridex.sdek.core.ui.theme.apptheme3.shadow.tokens.createCdekShadowsDark
import com.dorridex.sdek.core.ui.theme.apptheme3.shadow.tokens.createCdekShadowsLight
import com.dorridex.sdek.core.ui.theme.apptheme3.shape.CdekShapes3
import com.dorridex.sdek.core.ui.theme.apptheme3.shape.LocalCdekShapes3
import com.dorridex.sdek.core.ui.theme.apptheme3.typography.CdekTypography3
import com.dorridex.sdek.core.ui.theme.apptheme3.typography.LocalCdekTypography3
import com.dorridex.sdek.core.ui.theme.apptheme3.typography.typography3

/**
 * Default Material3 light scheme, built once and shared by every call.
 */
private val LightColorScheme = lightColorScheme()

private val DarkColorScheme = darkColorScheme()

@Composable
fun AppTheme3(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Depends only on darkTheme: with the flag off and a dark system setting, Material components
    // get dark colors while the custom tokens stay light.
    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    val view = LocalView.current

    // In layout previews the view's context is not an Activity, so the window changes are skipped.
    if (!view.isInEditMode) {
        // Runs after every successful composition, so the status bar settings are applied again on
        // each recomposition.
        SideEffect {
            // Requires the view's context to be an Activity, or the cast throws.
            val window = (view.context as Activity).window
            // The bar color is the same whether darkTheme is true or false.
            window.statusBarColor = CdekColorPalette3.oldKitPrimaryColorLight.toArgb()
            // Flag active: this equals darkTheme. Flag inactive: it is always false.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                if (AppFeaturesConfig.FEATURE_DARK_THEME.isActive) {
                    darkTheme
                } else {
                    false
                }
        }
    }

    // Both conditions are needed: darkTheme true with the flag off still gives the light scheme.
    val cdekColorSchemeToUse = if (darkTheme && AppFeaturesConfig.FEATURE_DARK_THEME.isActive) {
        createCdekColorSchemeDark()
    } else {
        createCdekColorSchemeLight()
    }

    // Uses the same condition as the color scheme, so the shadows always match the chosen custom
    // colors.
    val shadowToUse = if (darkTheme && AppFeaturesConfig.FEATURE_DARK_THEME.isActive) {
        createCdekShadowsDark()
    } else {
        createCdekShadowsLight()
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography3,
    ) {
        // Provided inside MaterialTheme, so content can read both the Material theme and these
        // custom locals.
        CompositionLocalProvider(
            LocalCdekTypography3 provides CdekTypography3(),
            LocalCdekColorScheme3 provides cdekColorSchemeToUse,
            LocalCdekShapes3 provides CdekShapes3(),
            LocalCdekShadows provides shadowToUse
        ) {
            content()
        }
    }
}
