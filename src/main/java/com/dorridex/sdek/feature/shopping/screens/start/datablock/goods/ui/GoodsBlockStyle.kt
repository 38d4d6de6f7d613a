/*
 * Holds the fixed spacing values and the header text style used to lay out a goods block.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Spacing and header text of a goods block. */
object GoodsBlockStyle {
    val bottomBlockPadding = 8.dp
    /**
     * The first and last items are inset by 16.dp, the same as the gap between cards, so the row's
     * edges match its inner spacing.
     */
    val firstItemStartPadding = 16.dp
    val lastItemEndPadding = 16.dp
    val spaceBetweenCards = 16.dp
    val headerStartPadding = 16.dp
    val headerStyle = TextStyle(fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)
}
