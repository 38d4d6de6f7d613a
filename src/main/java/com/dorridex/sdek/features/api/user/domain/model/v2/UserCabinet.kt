package com.dorridex.sdek.features.api.user.domain.model.v2

/**
 * The user's cabinet on the server: the loyalty actions offered to the user (enter a promo code,
 * share the referral code) and the promo codes the user has applied.
 */
data class UserCabinet(
    val applyPromoCode: LoyaltyActionApplyPromoCode? = null,
    val shareReferalCode: LoyaltyActionShareReferalCode? = null,
    val promoCodes: List<String> = emptyList(),
)
