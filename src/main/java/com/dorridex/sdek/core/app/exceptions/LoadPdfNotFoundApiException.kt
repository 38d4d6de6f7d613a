/*
 * Server error with no wrapped exception: the logging flag is false, and the fingerprint, use case
 * and extras are null.
 */
package com.dorridex.sdek.core.app.exceptions

class LoadPdfNotFoundApiException protected constructor() : ServerApiException(
    t = null,
    isCrashlyticsLogEnabled = false,
    sentryFingerprint = null,
    useCase = null,
    sentryExtras = null,
)
