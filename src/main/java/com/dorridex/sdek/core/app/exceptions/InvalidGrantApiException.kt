/*
 * Auth server error that forwards the caller's Sentry extras and leaves logging at its default.
 */
package com.dorridex.sdek.core.app.exceptions

class InvalidGrantApiException(
    e: ServerApiException,
    sentryExtras: Map<String, String>,
) : AuthServerApiException(e = e, sentryExtras = sentryExtras)
