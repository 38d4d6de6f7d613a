package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

import androidx.annotation.DrawableRes

/**
 * The screen's error in place of its content: an icon, the optional title and message, and the
 * [action] that the retry button repeats.
 */
data class PrepaymentErrorData(
    @DrawableRes val iconResId: Int,
    val title: String?,
    val message: String?,
    val action: PrepaymentAction
)
