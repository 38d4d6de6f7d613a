package com.dorridex.sdek.v2.modules.loyaltylevels.domain.model

/** What the loyalty level screen shows. */
sealed interface UserLoyaltyLevelViewState {
    data object Loading : UserLoyaltyLevelViewState

    /** The level could not be loaded; the reason goes out as a message. */
    data object Error : UserLoyaltyLevelViewState

    /** The [level]; [isPullRefreshVisible] while a refresh runs over it. */
    data class ShowData(
        val level: UserLoyaltyLevel,
        val isPullRefreshVisible: Boolean = false,
    ) : UserLoyaltyLevelViewState
}
