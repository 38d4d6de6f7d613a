package com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.cdek

import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the order cards of the list.
 */
internal object CdekOrderUiConstants {
    val cardCornerRadius = 12.dp
    val cardElevation = 2.dp
}
