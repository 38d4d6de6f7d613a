package com.dorridex.sdek.v2.modules.loyaltylevels.ui

/** The user's acts on the loyalty level screen. */
sealed interface UserLoyaltyLevelUiEvent {
    data object OnBackClick : UserLoyaltyLevelUiEvent
    /** Pulled down: the level loads again over what shows. */
    data object OnRefresh : UserLoyaltyLevelUiEvent
    /** The error's retry: the level loads anew. */
    data object OnRetryClick : UserLoyaltyLevelUiEvent
    data object OnBonusBurnClick : UserLoyaltyLevelUiEvent
}
