/*
 * Rewraps a ServerApiException under its own type, with isCrashlyticsLogEnabled set to false.
 */
package com.dorridex.sdek.core.app.exceptions

class LoadOrderNotFoundApiException(
    t: ServerApiException,
) : ServerApiException(
    t = t,
    isCrashlyticsLogEnabled = false,
)
