package com.dorridex.sdek.core.ui.theme.apptheme3.shadow.tokens

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Shadow colour of theme 3; dark surfaces need a denser shadow to be seen.
 */
class CdekShadows(val color: Color)

/** The shadows provided by AppTheme3. */
val LocalCdekShadows = staticCompositionLocalOf { createCdekShadowsLight() }

/** Light-theme shadows: faint black. */
fun createCdekShadowsLight() = CdekShadows(color = Color(0x1F000000))

/** Dark-theme shadows: denser black. */
fun createCdekShadowsDark() = CdekShadows(color = Color(0x66000000))
