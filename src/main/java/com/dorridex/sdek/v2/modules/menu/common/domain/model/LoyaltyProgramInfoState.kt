package com.dorridex.sdek.v2.modules.menu.common.domain.model

/** The user's loyalty programme balance as a screen shows it; [Null] while there is none. */
sealed class LoyaltyProgramInfoState {
    data object Null : LoyaltyProgramInfoState()
}
