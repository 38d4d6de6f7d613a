/*
 * Carries the string resource for missing Google Play Services and keeps the failure as the cause,
 * with isCrashlyticsLogEnabled set to false.
 */
package com.dorridex.sdek.core.app.exceptions

import com.dorridex.sdek.core.common.R

class NoGoogleServicesException(
    throwable: Throwable,
) : AppException(
    errorMessage = R.string.error_google_play_services_missing,
    cause = throwable,
    isCrashlyticsLogEnabled = false,
)
