package com.dorridex.sdek.v2.modules.fcm.domain.model

import com.dorridex.sdek.core.app.exceptions.AppException

/**
 * Always non-verbose and hides the source class; the last AppException argument is always "Push".
 */
class PushNotificationPayloadProcessException(
        message: String? = null,
        cause: Throwable? = null,
        sentryFingerprint: String? = null,
        sentryExtras: Map<String, String>? = null
) : AppException(
        message,
        cause,
        isVerbose = false,
        showSourceClass = false,
        sentryFingerprint,
        sentryExtras,
        "Push"
)
