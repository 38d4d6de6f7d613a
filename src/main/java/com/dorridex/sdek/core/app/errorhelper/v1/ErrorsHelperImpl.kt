/*
 * Turns a Throwable into text for the UI by matching its type against parsing, network, server-API
 * and app exception kinds, then taking either a message the exception carries or a localized
 * string from ResourcesProvider. The first overload falls back to a string resource chosen by type
 * and, when AppProperties has debug enabled, appends the exception's class name and message. The
 * second overload falls back to a caller-supplied default and never appends debug details. The
 * third only adds the debug suffix to text the caller already has.
 */
package com.dorridex.sdek.core.app.errorhelper.v1

import androidx.annotation.StringRes
import com.google.gson.stream.MalformedJsonException
import com.dorridex.sdek.core.app.exceptions.AppException
import com.dorridex.sdek.core.app.exceptions.MissingPermissionException
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.common.R
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

class ErrorsHelperImpl @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val appProperties: AppProperties,
) : ErrorsHelper {

    override fun errorMessage(error: Throwable, strictMode: Boolean): String {
        // Branch order matters here. Gson's MalformedJsonException and SocketTimeoutException are
        // both IOException subtypes, so they must come before the IOException branch to keep their
        // own strings. MissingPermissionException extends AppException, so it must come before the
        // AppException branch.
        val errorText = when (error) {
            is MalformedJsonException -> getStringResource(R.string.error_http_default)
            is SocketTimeoutException -> getStringResource(R.string.error_http_server)
            is IOException -> getStringResource(R.string.error_http_network)
            is ServerApiException -> when (strictMode) {
                true -> error.errorMessageStrict
                false -> error.errorMessage
            } ?: getStringResource(R.string.error_http_server)
            is MissingPermissionException -> error.message ?: getStringResource(R.string.missing_permission)
            is AppException -> error.message ?: getStringResource(R.string.error_http_default)
            else -> getStringResource(R.string.error_http_default)
        }

        // Example: errorText "X" from an IOException whose message is "timeout" becomes "X
        // (IOException timeout)". A null message is printed as "null".
        return if (appProperties.isDebugEnabled) {
            "$errorText (${error::class.java.simpleName} ${error.message})"
        } else {
            errorText
        }
    }

    /**
     * Only SocketException, UnknownHostException and SocketTimeoutException get the network string
     * here. Other IOExceptions, including MalformedJsonException, reach else. Any null result,
     * whether from else or from a null exception message, becomes defaultErrorMessage.
     */
    override fun errorMessage(error: Throwable, defaultErrorMessage: String, strictMode: Boolean): String =
        when (error) {
            is SocketException,
            is UnknownHostException,
            is SocketTimeoutException -> getStringResource(R.string.error_http_network)
            is ServerApiException -> when (strictMode) {
                true -> error.errorMessageStrict
                false -> error.errorMessage
            }
            is MissingPermissionException -> error.message ?: getStringResource(R.string.missing_permission)
            is AppException -> error.message
            else -> null
        } ?: defaultErrorMessage

    override fun errorMessage(errorText: String, error: Throwable): String =
        if (appProperties.isDebugEnabled) {
            val cause = "${error::class.java.simpleName} ${error.message}"
            "$errorText ($cause)"
        } else {
            errorText
        }

    private fun getStringResource(@StringRes stringId: Int): String {
        return resourcesProvider.getString(stringId)
    }
}
