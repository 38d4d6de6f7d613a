/*
 * Base for auth app errors. It forwards every argument to AppException, with the Sentry
 * fingerprint defaulting to "auth-exception" and the use case to "Auth".
 */
package com.dorridex.sdek.core.app.exceptions

open class AuthException(
    message: String?,
    cause: Throwable? = null,
    isCrashlyticsLogEnabled: Boolean = true,
    isSilent: Boolean = false,
    sentryFingerprint: String? = "auth-exception",
    useCase: String? = "Auth"
) : AppException(
    message = message,
    cause = cause,
    isCrashlyticsLogEnabled = isCrashlyticsLogEnabled,
    isSilent = isSilent,
    sentryFingerprint = sentryFingerprint,
    useCase = useCase,
)
