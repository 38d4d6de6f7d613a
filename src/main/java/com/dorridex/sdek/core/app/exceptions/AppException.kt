package com.dorridex.sdek.core.app.exceptions

import androidx.annotation.StringRes

/**
 * Base of the app's own errors: carries how the error is reported (Crashlytics, Sentry
 * fingerprint and extras, use case) and whether it is kept from the user ([isSilent]).
 * [errorMessage] is a string resource for the user text when there is no literal message.
 */
open class AppException(
    message: String? = null,
    cause: Throwable? = null,
    val isCrashlyticsLogEnabled: Boolean = true,
    val isSilent: Boolean = false,
    val sentryFingerprint: String? = null,
    val sentryExtras: Map<String, String>? = null,
    val useCase: String? = null,
    @StringRes errorMessage: Int? = null,
) : Exception(message, cause) {

    /** The string resource given as errorMessage, or null. */
    @StringRes
    val errorMessageRes: Int? = errorMessage
}
