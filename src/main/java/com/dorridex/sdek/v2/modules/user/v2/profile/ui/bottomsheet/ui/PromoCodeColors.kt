package com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.ui

import androidx.compose.ui.graphics.Color

/** Colours of the promo code sheet. */
object PromoCodeColors {
    val errorColor = Color(0xFFE53935)
}
