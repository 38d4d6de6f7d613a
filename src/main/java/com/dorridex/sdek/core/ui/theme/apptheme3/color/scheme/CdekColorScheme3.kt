package com.dorridex.sdek.core.ui.theme.apptheme3.color.scheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens.*

/**
 * Colours of theme 3, one for each colour role, so light and dark schemes are two tables of the
 * same roles.
 */
class CdekColorScheme3(private val colors: Map<CdekColorScheme3KeyTokens, Color>) {
    /** The colour of [token] in this scheme. */
    operator fun get(token: CdekColorScheme3KeyTokens): Color = colors.getValue(token)

    val primary1: Color get() = get(Primary1)
    val transparent: Color get() = get(Transparent)
}

/** The scheme provided by AppTheme3; light until a theme provides another. */
val LocalCdekColorScheme3 = staticCompositionLocalOf { createCdekColorSchemeLight() }

/** The colour of this role in the current theme 3 scheme. */
@Composable
@ReadOnlyComposable
fun CdekColorScheme3KeyTokens.toColor(): Color = AppTheme3.colors[this]

/** Light scheme: dark content on light surfaces. */
fun createCdekColorSchemeLight() = CdekColorScheme3(
    mapOf(
        Domina to Color(0xFF1F1F1F), Contra to Color(0xFFFFFFFF),
        Content2 to Color(0xFF8C8C8C), Content4 to Color(0xFF404040),
        Surface1 to Color(0xFFF5F5F5), Surface2 to Color(0xFFEBEBEB),
        Primary1 to Color(0xFFE3F5EA), Primary2 to Color(0xFF1AB248),
        Success0 to Color(0xFFEFFAF2), Success4 to Color(0xFF13803A),
        Alert1 to Color(0xFFFDECEC), Alert2 to Color(0xFFF9C6C6), Alert4 to Color(0xFFD42424),
        Transparent to Color.Transparent,
    )
)

/** Dark scheme: light content on dark surfaces. */
fun createCdekColorSchemeDark() = CdekColorScheme3(
    mapOf(
        Domina to Color(0xFFF0F0F0), Contra to Color(0xFF121212),
        Content2 to Color(0xFF8C8C8C), Content4 to Color(0xFFBFBFBF),
        Surface1 to Color(0xFF1E1E1E), Surface2 to Color(0xFF2A2A2A),
        Primary1 to Color(0xFF143D22), Primary2 to Color(0xFF2ECC5E),
        Success0 to Color(0xFF10271A), Success4 to Color(0xFF5CD68A),
        Alert1 to Color(0xFF3A1515), Alert2 to Color(0xFF5C2020), Alert4 to Color(0xFFFF6B6B),
        Transparent to Color.Transparent,
    )
)
