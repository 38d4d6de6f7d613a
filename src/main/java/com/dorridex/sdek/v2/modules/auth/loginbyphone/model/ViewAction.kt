/*
 * One-off commands to the login screen, such as hiding the keyboard, listening for an OTP or
 * exiting.
 */
package com.dorridex.sdek.v2.modules.auth.loginbyphone.model

sealed class ViewAction {
    object HideKeyboard : ViewAction()
    data class StartOtpListener(val otpCodeLength: Int) : ViewAction()

    object ExitCanceled : ViewAction()
    object ExitSuccess : ViewAction()

    object SkipEndExit : ViewAction()
}
