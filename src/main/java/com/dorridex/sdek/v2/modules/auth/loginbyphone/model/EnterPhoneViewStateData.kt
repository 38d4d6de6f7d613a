/*
 * Display state for the phone-entry step. When errorActionData is present, the error panel
 * replaces the next button.
 */
package com.dorridex.sdek.v2.modules.auth.loginbyphone.model

import com.dorridex.sdek.core.app.model.ErrorActionData

data class EnterPhoneViewStateData(
    private val isProgressVisible: Boolean = false,
    val phoneNumberFieldError: String? = null,
    val errorActionData: ErrorActionData? = null,
    val errorRedText: String? = null,
) {
    val isGoNextButtonVisible: Boolean
        get() = errorActionData == null
    /**
     * With progress shown and no error, the button is visible but disabled. With an error, it is
     * hidden entirely.
     */
    val isGoNextButtonEnabled: Boolean
        get() = !isProgressVisible && errorActionData == null
    val isErrorPanelVisible: Boolean
        get() = errorActionData != null
    val isProgressPanelVisible: Boolean
        get() = isProgressVisible
}
