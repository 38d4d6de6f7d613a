/*
 * Abstract base for auth server errors under the "Login" use case, with logging left at its
 * default.
 */
package com.dorridex.sdek.core.app.exceptions

abstract class LoginException(e: ServerApiException) : AuthServerApiException(
    e = e,
    useCase = "Login",
)
