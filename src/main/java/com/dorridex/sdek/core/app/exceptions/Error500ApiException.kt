/*
 * Rewraps a ServerApiException under its own type, with isCrashlyticsLogEnabled set to false.
 */
package com.dorridex.sdek.core.app.exceptions

class Error500ApiException(
    t: ServerApiException,
) : ServerApiException(
    t = t,
    isCrashlyticsLogEnabled = false,
)
