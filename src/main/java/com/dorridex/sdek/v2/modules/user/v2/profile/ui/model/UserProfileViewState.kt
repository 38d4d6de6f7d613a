/*
 * Holds the user profile screen state as one of three cases: loading, an error, or loaded data.
 * ShowData is immutable, so its helpers return copies with one field changed, and each update
 * replaces the whole state.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui.model

import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.model.domain.cdekid.CdekIdStatus
import com.dorridex.sdek.features.api.user.domain.model.v2.UserCabinet
import com.dorridex.sdek.features.api.user.domain.model.v2.UserProfile
import com.dorridex.sdek.v2.modules.menu.common.domain.model.LoyaltyProgramInfoState

sealed class UserProfileViewState {

    /**
     * Представление данных пользователя
     */
    data class ShowData(
        val userProfile: UserProfile,
        val userProfileViewData: UserProfileViewData,
        val userCabinet: UserCabinet,
        val loyaltyBalanceState: LoyaltyProgramInfoState,
        val isPullRefreshVisible: Boolean = false
    ) : UserProfileViewState() {
        /**
         * A null value becomes LoyaltyProgramInfoState.Null, so the stored state is never null.
         */
        fun onLoyaltyBalanceStateValue(value: LoyaltyProgramInfoState?): ShowData = copy(
            loyaltyBalanceState = value ?: LoyaltyProgramInfoState.Null
        )

        fun onIsPullToRefreshStateChanged(isVisible: Boolean): ShowData =
            copy(isPullRefreshVisible = isVisible)

        /**
         * Read once from userProfile at construction. As a body property it is left out of equals,
         * hashCode and toString, but copy recomputes it from the new profile.
         */
        val cdekIdStatus: CdekIdStatus = userProfile.cdekIdStatus
    }

    /**
     * Ошибка загрузки информации
     */
    data class Error(private val error: ErrorActionData) : UserProfileViewState()

    /**
     * Загрузка информации
     */
    object Loading : UserProfileViewState()
}
