/*
 * Display state for the confirmation-code step. The image switches to the error variant when any
 * of the three error fields is set, but only errorActionData shows the error panel.
 */
package com.dorridex.sdek.v2.modules.auth.loginbyphone.model

import androidx.annotation.DrawableRes
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.ErrorActionData

data class EnterConfirmationCodeViewStateData(
    private val isProgressVisible: Boolean = false,
    val otpFieldError: String? = null,
    val errorActionData: ErrorActionData? = null,
    val errorRedText: String? = null,
) {
    val imageId: Int
        @DrawableRes
        get() = if (hasError) R.drawable.ic_enter_otp_error else R.drawable.ic_enter_otp

    val hasError: Boolean
        get() = otpFieldError != null || errorActionData != null || errorRedText != null

    val isErrorPanelVisible: Boolean
        get() = errorActionData != null

    val isProgressPanelVisible: Boolean
        get() = isProgressVisible
}
