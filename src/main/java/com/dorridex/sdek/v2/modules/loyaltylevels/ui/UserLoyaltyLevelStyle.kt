/*
 * Holds fixed sizes and colors for the loyalty-level screen's image and orders items.
 */
package com.dorridex.sdek.v2.modules.loyaltylevels.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object UserLoyaltyLevelStyle {
    val imageSize = 128.dp
    val imageBackgroundColor = Color(0x12000000)
    val ordersItemCornerRadius = 8.dp
    val ordersInProcessBackgroundColor = Color(0xFFF6F7F5)
}
