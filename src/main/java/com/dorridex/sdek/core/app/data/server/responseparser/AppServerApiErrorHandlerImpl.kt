package com.dorridex.sdek.core.app.data.server.responseparser

import javax.inject.Inject
import timber.log.Timber

/**
 * The app-wide handler of server errors: each one is logged; the caller still gets the error.
 */
class AppServerApiErrorHandlerImpl @Inject constructor() : AppServerApiErrorHandler {
    override fun handleError(error: Throwable) {
        Timber.w(error, "server error")
    }
}
