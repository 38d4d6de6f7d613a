/*
 * Whether the email-entry dialog is shown, with its optional validation error text.
 */
package com.dorridex.sdek.v2.modules.auth.loginbyphone.model

internal data class EnterEMailDialogState(
    val isDialogVisible: Boolean,
    val emailErrorMessage: String? = null,
)
