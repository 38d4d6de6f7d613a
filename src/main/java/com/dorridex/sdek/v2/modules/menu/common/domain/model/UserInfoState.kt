package com.dorridex.sdek.v2.modules.menu.common.domain.model

import com.dorridex.sdek.features.api.user.domain.model.UserInfo

/** What the menu's user header shows. */
sealed class UserInfoState {
    /** Nobody is logged in: no header; the menu offers to log in. */
    data object Guest : UserInfoState()

    data object Loading : UserInfoState()

    data class ShowData(val userInfo: UserInfo) : UserInfoState()

    /** The load failed: the last known [userInfo] stays on screen with an error row. */
    data class Error(val userInfo: UserInfo) : UserInfoState()
}

/** The user header's state, and the icon of the user's loyalty level where there is one. */
data class UserInfoViewState(
    val userInfoState: UserInfoState,
    val loyaltyLevelAvatarUri: String? = null,
)
