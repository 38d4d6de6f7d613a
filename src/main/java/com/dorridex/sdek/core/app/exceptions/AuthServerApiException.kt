/*
 * Base for auth server errors. It passes the wrapped exception to ServerApiException as t; logging
 * defaults to true, and fingerprint, use case and extras default to null.
 */
package com.dorridex.sdek.core.app.exceptions

open class AuthServerApiException(
    e: ServerApiException,
    isCrashlyticsLogEnabled: Boolean = true,
    sentryFingerprint: String? = null,
    useCase: String? = null,
    sentryExtras: Map<String, String>? = null,
) : ServerApiException(
    t = e,
    isCrashlyticsLogEnabled = isCrashlyticsLogEnabled,
    sentryFingerprint = sentryFingerprint,
    useCase = useCase,
    sentryExtras = sentryExtras,
)
