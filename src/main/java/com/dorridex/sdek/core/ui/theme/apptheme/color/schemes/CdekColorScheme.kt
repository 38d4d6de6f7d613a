package com.dorridex.sdek.core.ui.theme.apptheme.color.schemes

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.dorridex.sdek.core.model.domain.infotype.InfoStateType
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
    val infoStates: InfoStatesColors = InfoStatesColors(),
)

/** The colours of one info state: a badge's [container] and its text ([onContainer]), a block's [surface]. */
class InfoStateColors(val container: Color, val onContainer: Color, val surface: Color)

/** The colours of each [InfoStateType], for badges and message blocks. */
class InfoStatesColors(
    val default: InfoStateColors = InfoStateColors(Color(0xFFE0E0E0), Color(0xFF424242), Color(0xFFF5F5F5)),
    val info: InfoStateColors = InfoStateColors(Color(0xFFD6E6FA), Color(0xFF1A4E8A), Color(0xFFEEF4FC)),
)

/** The colours of [type]. */
fun InfoStatesColors.forType(type: InfoStateType): InfoStateColors = when (type) {
    InfoStateType.DEFAULT -> default
    InfoStateType.INFO -> info
}

/** The kit colours provided by AppTheme. */
val LocalCdekColorScheme = staticCompositionLocalOf { CdekColorScheme() }
