package com.dorridex.sdek.core.ui.theme.apptheme.color.schemes

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.dorridex.sdek.core.ui.theme.apptheme.color.CdekColorsPalette

/**
 * Kit colours beyond Material's Colors, read through AppTheme.cdekColors.
 */
class CdekColorScheme(
    val primary: Color = Color(0xFF1AB248),
    val primaryVariant: Color = Color(0xFF13803A),
    val onPrimary: Color = Color.White,
    val backgroundVariant: Color = Color(0xFFF5F5F5),
    val error: Color = CdekColorsPalette.red_E40029_ErrorLight,
)

/** The kit colours provided by AppTheme. */
val LocalCdekColorScheme = staticCompositionLocalOf { CdekColorScheme() }
