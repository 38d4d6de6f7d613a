package com.dorridex.sdek.core.ui.theme.apptheme3.color

import androidx.compose.ui.graphics.Color

/**
 * Raw colours of theme 3 that are used directly, outside the colour scheme roles.
 */
object CdekColorPalette3 {
    /** Mid gray for neutral backgrounds and borders. */
    val gray2 = Color(0xFFE0E0E0)

    /** Green primary of the old kit, kept for the status bar. */
    val oldKitPrimaryColorLight = Color(0xFF1AB248)
}
