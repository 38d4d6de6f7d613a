package com.dorridex.sdek.core.ui.common.utils.typography

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** This style with the given line height. */
fun TextStyle.lineHeight(lineHeight: TextUnit): TextStyle = copy(lineHeight = lineHeight)

/** This style in bold. */
val TextStyle.bold: TextStyle get() = copy(fontWeight = FontWeight.Bold)

/** This style in medium weight. */
val TextStyle.medium: TextStyle get() = copy(fontWeight = FontWeight.Medium)

/** This style in light weight. */
fun TextStyle.light(): TextStyle = copy(fontWeight = FontWeight.Light)

/** This style without the extra font padding, so text sits exactly on its line height. */
fun TextStyle.disableFontPadding(): TextStyle =
    copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
