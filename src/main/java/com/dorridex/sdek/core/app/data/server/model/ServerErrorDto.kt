package com.dorridex.sdek.core.app.data.server.model

import androidx.annotation.Keep
import com.dorridex.sdek.core.app.exceptions.ServerApiError

@Keep
class ServerErrorDto(
    private val statusCode: Int?,
    private val status: Int?,
    private val error: String?,
    private val errorRichText: String?,
    private val errorCode: String?,
    private val errors: List<String>?,
    private val alerts: List<ServerApiAlertDto>?,
    private val warnings: List<String>?,
) : BaseServerErrorDto() {
    /**
     * statusCode wins over status, so a body with only status 422 gives 422; if both are null the
     * result is null and the converter falls back to httpStatus.
     */
    override fun toDomain(httpStatus: Int): ServerApiError = ServerApiError(
        httpStatus,
        statusCode ?: status,
        error,
        errorRichText,
        errorCode,
        errors,
        alerts?.map { it.toDomain() },
        warnings,
    )
}
