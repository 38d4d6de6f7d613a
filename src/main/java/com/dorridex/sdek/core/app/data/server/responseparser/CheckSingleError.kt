/*
 * Success values pass through untouched; only errors go through ServerErrorConverter. Of the
 * converted errors, only a ServerApiException is reported and remapped; any other is re-emitted as
 * converted.
 */
package com.dorridex.sdek.core.app.data.server.responseparser

import com.dorridex.sdek.core.app.exceptions.AppException
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import javax.inject.Inject

/**
 * The Single form of [CheckCompletableError]: turns HTTP errors into [ServerApiException]s,
 * reports them to the app-wide handler and lets the caller remap them.
 */
class CheckSingleError @Inject constructor(
    val appServerApiErrorHandler: AppServerApiErrorHandler,
    val gson: Gson,
) {
    operator fun <T : Any> invoke(
        serverApiExceptionConverter: (ServerApiException) -> AppException = { it },
    ): SingleTransformer<T, T> =
        SingleTransformer { upstream ->
            upstream.onErrorResumeNext { error ->
                val handled = ServerErrorConverter.handleError(error, gson)
                Single.error(
                    if (handled is ServerApiException) {
                        appServerApiErrorHandler.handleError(handled)
                        // Reporting comes before the caller's converter, so the app-wide handler
                        // sees the unmapped exception. For example, a 401 still ends the session
                        // however the caller remaps it.
                        serverApiExceptionConverter(handled)
                    } else {
                        handled
                    }
                )
            }
        }
}
