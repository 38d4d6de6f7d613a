package com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model

/** The promo code sheet: the code entered, whether it is being sent, and the last error. */
data class PromoCodeViewStateSnapshot(
    val code: String = "",
    val isLoading: Boolean = false,
    val errorViewData: PromoCodeErrorViewData? = null,
)

/**
 * A failed send: with a [title] the sheet shows the error screen (the request failed), without
 * one the [message] shows under the field (the server refused the code).
 */
data class PromoCodeErrorViewData(
    val title: String? = null,
    val message: String? = null,
)
