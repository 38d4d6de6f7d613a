package com.dorridex.sdek.v2.modules.fcm.domain.model

import com.dorridex.sdek.core.app.exceptions.AppException

/**
 * Never sent to Crashlytics and never silent; the last AppException argument (use case) is always
 * "Push".
 */
class PushNotificationPayloadProcessException(
        message: String? = null,
        cause: Throwable? = null,
        sentryFingerprint: String? = null,
        sentryExtras: Map<String, String>? = null
) : AppException(
        message,
        cause,
        isCrashlyticsLogEnabled = false,
        isSilent = false,
        sentryFingerprint,
        sentryExtras,
        "Push"
)
