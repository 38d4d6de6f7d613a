package com.dorridex.sdek.features.api.user.domain.model.v2

/** The cabinet's "enter a promo code" action: its entry's [title] and the sheet's [form]. */
data class LoyaltyActionApplyPromoCode(
    val title: String = "",
    val form: LoyaltyActionApplyPromoCodeForm? = null,
)

/** The texts of the promo code sheet: its title, the field's prompt and the send button. */
data class LoyaltyActionApplyPromoCodeForm(
    val title: String = "",
    val textPrompt: String = "",
    val buttonText: String = "",
)
