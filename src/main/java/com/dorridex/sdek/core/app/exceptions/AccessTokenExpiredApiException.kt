/*
 * Wraps a ServerApiException as an auth server error, with isCrashlyticsLogEnabled set to false.
 */
package com.dorridex.sdek.core.app.exceptions

class AccessTokenExpiredApiException(
    e: ServerApiException,
) : AuthServerApiException(e, isCrashlyticsLogEnabled = false)
