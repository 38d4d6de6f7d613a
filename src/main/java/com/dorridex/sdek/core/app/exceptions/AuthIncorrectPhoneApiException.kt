/*
 * Wraps a ServerApiException as an auth error for the "Login" use case, with
 * isCrashlyticsLogEnabled false.
 */
package com.dorridex.sdek.core.app.exceptions

class AuthIncorrectPhoneApiException(
    e: ServerApiException,
) : AuthServerApiException(
    e = e,
    isCrashlyticsLogEnabled = false,
    useCase = "Login",
)
