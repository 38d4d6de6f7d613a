/*
 * Builds a CompletableTransformer that rewrites a Completable's errors. ServerErrorConverter first
 * turns HTTP failures into typed server exceptions. Each resulting ServerApiException goes to
 * AppServerApiErrorHandler and is then mapped by a caller-supplied converter, while other errors
 * pass through unchanged.
 */
package com.dorridex.sdek.core.app.data.server.responseparser

import com.google.gson.Gson
import com.dorridex.sdek.core.app.exceptions.AppException
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableTransformer
import javax.inject.Inject
import retrofit2.Retrofit

class CheckCompletableError @Inject constructor(
    private val retrofit: Retrofit,
    private val appServerApiErrorHandler: AppServerApiErrorHandler,
    private val gson: Gson
) {
    /**
     * The default converter is a cast, which only succeeds when the ServerApiException is also an
     * AppException.
     */
    fun invoke(serverApiExceptionConverter: (ServerApiException) -> AppException = {
        it as AppException
    }): CompletableTransformer =
        CompletableTransformer {
            it.onErrorResumeNext { error ->
                val handled = ServerErrorConverter.handleError(error, gson)
                Completable.error(
                    if (handled is ServerApiException) {
                        // The handler runs before conversion, so it always sees the unconverted
                        // ServerApiException.
                        appServerApiErrorHandler.handleError(handled)
                        serverApiExceptionConverter(handled)
                    } else {
                        handled
                    }
                )
            }
        }
}
