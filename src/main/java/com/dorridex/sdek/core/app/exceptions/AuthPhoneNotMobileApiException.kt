/*
 * Wraps a ServerApiException as a "Login" auth error, with isCrashlyticsLogEnabled set to false.
 */
package com.dorridex.sdek.core.app.exceptions

class AuthPhoneNotMobileApiException(
    e: ServerApiException,
) : AuthServerApiException(
    e = e,
    isCrashlyticsLogEnabled = false,
    useCase = "Login",
)
