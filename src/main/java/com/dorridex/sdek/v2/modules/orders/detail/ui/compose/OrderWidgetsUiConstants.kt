package com.dorridex.sdek.v2.modules.orders.detail.ui.compose

import androidx.compose.ui.unit.dp

/** Sizes shared by the order detail widget cards. */
object OrderWidgetsUiConstants {
    /** Corner radius of a widget card. */
    val cardCornerRadius = 16.dp

    /** Elevation of a widget card. */
    val cardElevation = 2.dp
}
