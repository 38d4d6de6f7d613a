/*
 * Constant ARGB colours for the rating UI; RatingStar uses ColorGrayRating as its default unfilled
 * background.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui.compose

import androidx.compose.ui.graphics.Color

object EvaluationColors {
    val ColorTipsGray = Color(0xA6000000) // ~65%
    val ColorGrayRating = Color(0xFFEAEBED)
    val ColorGrayRatingOutlinedBorder = Color(0xFFEBECEE)
    val ColorRatingSelected =  Color(0xFFF1F8F3)
}
