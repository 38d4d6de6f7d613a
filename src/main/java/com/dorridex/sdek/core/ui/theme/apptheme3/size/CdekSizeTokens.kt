package com.dorridex.sdek.core.ui.theme.apptheme3.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekSizeKeyTokens

/**
 * Spacing steps of theme 3, from ultra small (US) up to extra large (XL).
 */
object CdekSizeTokens {
    val US = 4.dp
    val XS = 8.dp
    val S = 12.dp
    val XL = 24.dp
}

/** The spacing this role stands for. */
fun CdekSizeKeyTokens.toDp(): Dp = when (this) {
    CdekSizeKeyTokens.S -> CdekSizeTokens.S
    CdekSizeKeyTokens.XL -> CdekSizeTokens.XL
}
