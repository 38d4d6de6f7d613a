package com.dorridex.sdek.core.ui.theme.apptheme.typography

import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dorridex.sdek.core.ui.theme.apptheme.R

/** Roboto in the weights the first kit uses. */
private val roboto = FontFamily(
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold),
)

/** A Roboto style of the given size, line height and weight. */
private fun style(size: Int, lineHeight: Int, weight: FontWeight = FontWeight.Normal) =
    TextStyle(fontFamily = roboto, fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight)

/** Material typography of AppTheme, in Roboto. */
val appTypography = Typography(defaultFontFamily = roboto)

/**
 * Kit text styles beyond Material's Typography, read through AppTheme.cdekTypography.
 */
class CdekTypography(
    val h6: TextStyle = style(20, 24, FontWeight.Medium),
    val subtitle1: TextStyle = style(16, 22, FontWeight.Medium),
    val subtitle2: TextStyle = style(14, 20, FontWeight.Medium),
    val body2: TextStyle = style(14, 20),
    val body3: TextStyle = style(13, 18),
    val caption: TextStyle = style(12, 16),
    val label3: TextStyle = style(11, 14, FontWeight.Medium),
)

/** The kit text styles provided by AppTheme. */
val LocalCdekTypography = staticCompositionLocalOf { CdekTypography() }

/** Material body1 in medium weight. */
val Typography.body1Medium: TextStyle get() = body1.copy(fontWeight = FontWeight.Medium)

/** Material subtitle1 in medium weight. */
val Typography.subtitle1Medium: TextStyle get() = subtitle1.copy(fontWeight = FontWeight.Medium)

/** 18sp title, bold when [isBold], else medium. */
fun Typography.title18(isBold: Boolean): TextStyle =
    h6.copy(fontSize = 18.sp, fontWeight = if (isBold) FontWeight.Bold else FontWeight.Medium)
