/*
 * One-shot commands the view model posts to the screen: hide the keyboard, open password restore
 * or registration, or exit.
 */
package com.dorridex.sdek.v2.modules.auth.loginbypassword.model

internal sealed class ViewAction {

    object HideKeyboard : ViewAction()

    object RestorePassword : ViewAction()

    object Register : ViewAction()

    object ExitSuccess : ViewAction()

    object ExitCanceled : ViewAction()

    object SkipEndExit : ViewAction()
}
