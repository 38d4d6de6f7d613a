package com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model

/** What the user does in the promo code sheet. */
sealed class PromoCodeEvent {
    data class EnterCode(val code: String) : PromoCodeEvent()
    data object SendCodeClick : PromoCodeEvent()

    /** The error screen's retry: the code is sent again. */
    data object Retry : PromoCodeEvent()
}
