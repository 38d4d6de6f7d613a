/*
 * App error with a fixed message that keeps the optional cause, with isCrashlyticsLogEnabled set
 * to false.
 */
package com.dorridex.sdek.core.app.exceptions

class NoInstallationIdException(
    throwable: Throwable?,
) : AppException(
    message = "No Installation Id",
    cause = throwable,
    isCrashlyticsLogEnabled = false,
)
