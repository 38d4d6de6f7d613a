package com.dorridex.sdek.features.api.user.domain.model.v2

/** The cabinet's "invite a friend" action: its entry's [title] and the sheet's [form]. */
data class LoyaltyActionShareReferalCode(
    val title: String = "",
    val form: LoyaltyActionShareReferalCodeForm? = null,
)

/**
 * The referral code sheet: the user's [code], what it gives, and the [shareText] (with the code)
 * that goes to the app the user shares it with; an optional picture of [imageSize].
 */
data class LoyaltyActionShareReferalCodeForm(
    val title: String = "",
    val description: String = "",
    val code: String = "",
    val shareText: String = "",
    val imageUrl: String? = null,
    val imageSize: ImageSize = ImageSize.SMALL,
)
