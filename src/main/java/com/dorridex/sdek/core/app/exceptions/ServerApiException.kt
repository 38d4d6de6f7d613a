package com.dorridex.sdek.core.app.exceptions

/**
 * An error answer of the server API: [code] is the body's status code (else the HTTP one) and
 * [serverApiError] the parsed body, whose texts the user sees.
 */
open class ServerApiException(
    val code: Int,
    message: String?,
    cause: Throwable? = null,
    response: ServerApiError? = null,
    isCrashlyticsLogEnabled: Boolean = true,
    sentryFingerprint: String? = null,
    useCase: String? = null,
    sentryExtras: Map<String, String>? = null,
) : AppException(
    message = message,
    cause = cause,
    isCrashlyticsLogEnabled = isCrashlyticsLogEnabled,
    sentryFingerprint = sentryFingerprint,
    sentryExtras = sentryExtras,
    useCase = useCase,
) {

    /** Rewraps [t] (code, message and body kept) with other reporting settings. */
    constructor(
        t: ServerApiException?,
        isCrashlyticsLogEnabled: Boolean = true,
        sentryFingerprint: String? = null,
        useCase: String? = null,
        sentryExtras: Map<String, String>? = null,
    ) : this(
        code = t?.code ?: 0,
        message = t?.message,
        cause = t,
        response = t?.serverApiError,
        isCrashlyticsLogEnabled = isCrashlyticsLogEnabled,
        sentryFingerprint = sentryFingerprint,
        useCase = useCase,
        sentryExtras = sentryExtras,
    )

    /** The parsed error body, if the server sent one. */
    val serverApiError: ServerApiError? = response

    /** User text: the body's message, else the exception message. */
    val errorMessage: String?
        get() = serverApiError?.getErrorMessage() ?: message

    /** User text in strict mode: only the body's error or first of its errors. */
    val errorMessageStrict: String?
        get() = serverApiError?.getErrorMessageStrict()
}

/**
 * Swaps a generic server error for its specific type, so an HTTP 500 is not logged to Crashlytics.
 */
fun ServerApiException.specifyServerApiException(): ServerApiException =
    if ((serverApiError?.httpStatusCode ?: code) == 500) Error500ApiException(this) else this
