/*
 * Converts errors from Retrofit calls into domain exceptions. handleError only changes
 * HttpException. For those, createResultError takes the error body, and errorBodyToError parses it
 * with Gson into ServerErrorDto, builds a ServerApiException and refines it with
 * specifyServerApiException. With no error body, or one that can't be parsed, the original
 * HttpException is returned.
 */
package com.dorridex.sdek.core.app.data.server.responseparser

import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.dorridex.sdek.core.app.data.server.model.ServerErrorDto
import com.dorridex.sdek.core.app.exceptions.ErrorBodyParseError
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.app.exceptions.specifyServerApiException
import okhttp3.ResponseBody
import retrofit2.HttpException
import timber.log.Timber

object ServerErrorConverter {

    fun errorBodyToError(
        statusCode: Int,
        errorBody: ResponseBody,
        defaultException: Exception,
        gson: Gson
    ): Throwable {
        // The body stream is read once here, and the text is kept so it can also be logged if
        // parsing fails.
        val errorBodyString = errorBody.string()
        return try {
            val type = gson.fromJson<ServerErrorDto>(errorBodyString)
            val statusDomain = type.toDomain(statusCode)
            ServerApiException(
                statusDomain.statusCode ?: statusDomain.httpStatusCode,
                statusDomain.getErrorMessage(),
                cause = defaultException,
                response = statusDomain
            ).specifyServerApiException()
        } catch (e: Exception) {
            // Unparseable body: log it and keep the original exception
            Timber.e(ErrorBodyParseError(e, errorBodyString))
            defaultException
        }
    }

    fun handleError(
        error: Throwable,
        gson: Gson,
    ): Throwable {
        return if (error is HttpException) {
            createResultError(error, gson)
        } else {
            error
        }
    }

    private fun createResultError(
        httpException: HttpException,
        gson: Gson,
    ): Throwable {
        val statusCode = httpException.code()
        // If either response() or errorBody() is null, the HttpException itself is returned.
        return (httpException.response()
            ?.errorBody()
            ?.let {
                errorBodyToError(statusCode, it, httpException, gson)
            }
            ?: httpException)
    }

}
