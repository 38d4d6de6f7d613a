package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The payment widgets' shared look: their padding, rounded light-gray cards and two text styles. */
object OrderPaymentV2Styles {
    val widgetHorizontalPadding = 16.dp
    val widgetBackgroundCornerRadius = 8.dp
    val widgetBackgroundColor = Color(0xFFF2F3F5)
    val widgetTitleStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    val widgetDescriptionStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp)
}
