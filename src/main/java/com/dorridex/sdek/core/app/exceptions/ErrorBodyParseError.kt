/*
 * Reports a failed error-body conversion. It keeps the failure as the cause and the raw body under
 * the Sentry extra "response".
 */
package com.dorridex.sdek.core.app.exceptions

class ErrorBodyParseError(
    exception: Exception,
    errorBodyResponse: String,
) : AppException(
    message = "Ошибка при конвертации ответа сервера",
    cause = exception,
    sentryFingerprint = "Error Response Parser",
    sentryExtras = mapOf("response" to errorBodyResponse),
)
