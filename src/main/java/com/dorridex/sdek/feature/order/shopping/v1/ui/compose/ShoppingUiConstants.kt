/*
 * Holds the corner shape for placeholder cards and one colour per order status for the shop orders
 * list; each value is created once, when the object is first used.
 */
package com.dorridex.sdek.feature.order.shopping.v1.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shapes and status colours of the shop orders list.
 */
object ShoppingUiConstants {
    val placeholderCardShape = RoundedCornerShape(12.dp)
    val statusColorPending = Color(0xFFF5A623)
    val statusColorProcessing = Color(0xFF1A73E8)
    val statusColorCompleted = Color(0xFF1AB248)
    val statusColorCanceled = Color(0xFFE53935)
}
