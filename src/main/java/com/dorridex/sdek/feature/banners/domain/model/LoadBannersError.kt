/*
 * Wraps the cause of a failed banner load in an AppException grouped under one fixed Sentry
 * fingerprint.
 */
package com.dorridex.sdek.feature.banners.domain.model

import com.dorridex.sdek.core.app.exceptions.AppException

class LoadBannersError(cause: Throwable) : AppException(
    "Banners load error",
    cause,
    sentryFingerprint = "LoadBannersError",
    sentryExtras = mapOf(
        "screenCodes" to BannerLocation.allScreensCodes.joinToString(", ")
    ),
    useCase = "Banners"
)
