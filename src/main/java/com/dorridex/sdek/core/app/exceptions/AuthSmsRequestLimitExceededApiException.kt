/*
 * Wraps a ServerApiException as a "Login" auth error, passing isCrashlyticsLogEnabled as false.
 */
package com.dorridex.sdek.core.app.exceptions

class AuthSmsRequestLimitExceededApiException(
    e: ServerApiException,
) : AuthServerApiException(
    e = e,
    isCrashlyticsLogEnabled = false,
    useCase = "Login",
)
