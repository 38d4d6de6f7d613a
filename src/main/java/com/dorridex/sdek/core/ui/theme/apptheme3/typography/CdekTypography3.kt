package com.dorridex.sdek.core.ui.theme.apptheme3.typography

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.R
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekTypography3KeyTokens

/** Roboto in the weights theme 3 uses. */
private val roboto = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold),
)

/** A Roboto style of the given size, line height and weight. */
private fun style(size: Int, lineHeight: Int, weight: FontWeight = FontWeight.Normal) = TextStyle(
    fontFamily = roboto,
    fontSize = size.sp,
    lineHeight = lineHeight.sp,
    fontWeight = weight,
)

/**
 * Text styles of theme 3, named by role and weight.
 */
class CdekTypography3(
    val title3Medium: TextStyle = style(20, 26, FontWeight.Medium),
    val body1Medium: TextStyle = style(16, 22, FontWeight.Medium),
    val body2: TextStyle = style(14, 20),
    val subheadlineMedium: TextStyle = style(15, 20, FontWeight.Medium),
    val subheadlineBold: TextStyle = style(15, 20, FontWeight.Bold),
    val footnote1: TextStyle = style(13, 18),
)

/** The typography provided by AppTheme3. */
val LocalCdekTypography3 = staticCompositionLocalOf { CdekTypography3() }

/** Material 3 typography of AppTheme3, with the Roboto family throughout. */
val typography3 = Typography().run {
    copy(
        bodyLarge = bodyLarge.copy(fontFamily = roboto),
        bodyMedium = bodyMedium.copy(fontFamily = roboto),
        labelLarge = labelLarge.copy(fontFamily = roboto),
        titleMedium = titleMedium.copy(fontFamily = roboto),
    )
}

/** The text style of this role in the current theme 3 typography. */
@Composable
@ReadOnlyComposable
fun CdekTypography3KeyTokens.toTextStyle(): TextStyle = with(AppTheme3.typography) {
    when (this@toTextStyle) {
        CdekTypography3KeyTokens.Body1Medium -> body1Medium
        CdekTypography3KeyTokens.Body2 -> body2
        CdekTypography3KeyTokens.SubheadlineBold -> subheadlineBold
        CdekTypography3KeyTokens.Footnote1 -> footnote1
    }
}
