/*
 * Rewraps a ServerApiException under its own type, with isCrashlyticsLogEnabled explicitly set to
 * true.
 */
package com.dorridex.sdek.core.app.exceptions

class LoadOrderGenericApiException(
    t: ServerApiException,
) : ServerApiException(
    t = t,
    isCrashlyticsLogEnabled = true,
)
