/*
 * App error with a caller message and an optional Sentry fingerprint; isCrashlyticsLogEnabled is
 * always false.
 */
package com.dorridex.sdek.core.app.exceptions

open class MissingPermissionException(
    message: String?,
    sentryFingerprint: String? = null,
) : AppException(
    message = message,
    isCrashlyticsLogEnabled = false,
    sentryFingerprint = sentryFingerprint
)
