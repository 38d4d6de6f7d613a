package com.obmeza.sdek.feature.order.thirdparty.detail.ui.compose.theme

import androidx.compose.ui.graphics.Color

/** Colours of the third-party order's screen. */
object ThirdPartyOrderColors {
    /** Background of the two rate buttons. */
    val buttonRateColor = Color(0xFFF2F3F5)

    /** A timeline point that has been passed, and its line. */
    val pointActive = Color(0xFF1AB248)

    /** A timeline point still ahead. */
    val pointPassive = Color(0xFFBFC4CC)

    /** Background of the card that says a block could not be loaded. */
    val errorCardBackground = Color(0xFFFFF4E5)
}
