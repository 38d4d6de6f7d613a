/*
 * App error with a fixed "No FCM token" message that keeps the optional cause, with logging off.
 */
package com.dorridex.sdek.core.app.exceptions

class NoFcmTokenException(
    throwable: Throwable?,
) : AppException(
    message = "No FCM token",
    cause = throwable,
    isCrashlyticsLogEnabled = false,
)
