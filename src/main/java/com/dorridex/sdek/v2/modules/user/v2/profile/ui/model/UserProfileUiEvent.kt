package com.dorridex.sdek.v2.modules.user.v2.profile.ui.model

import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.CodeViewMode

/** What the user does on the profile screen. */
sealed class UserProfileUiEvent {
    data object OnPullToRefresh : UserProfileUiEvent()
    data object OnBack : UserProfileUiEvent()

    /** The error screen's reload. */
    class Reload : UserProfileUiEvent()

    /** Opens the sheet of a code: enter a promo code or share the referral code. */
    data class OpenPromocode(val type: CodeViewMode) : UserProfileUiEvent()
}
