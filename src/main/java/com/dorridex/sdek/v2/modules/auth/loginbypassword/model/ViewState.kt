/*
 * Tells which of the screen's two panes, data entry or success, is shown.
 */
package com.dorridex.sdek.v2.modules.auth.loginbypassword.model

internal sealed class ViewState {
    object EnterData : ViewState()

    object ShowSuccess : ViewState()
}
