/*
 * Abstract base for auth server errors under the "Logout" use case, with logging left at its
 * default.
 */
package com.dorridex.sdek.core.app.exceptions

abstract class LogoutAuthApiException(
    e: ServerApiException,
) : AuthServerApiException(
    e = e,
    useCase = "Logout",
)
