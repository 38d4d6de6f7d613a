package com.dorridex.sdek.core.app.data.server.responseparser

import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.auth.AuthManager
import java.net.HttpURLConnection
import timber.log.Timber

/**
 * Ends the session when the server no longer accepts its token (401); every other error is only
 * logged, its caller shows it.
 */
class AppServerApiErrorHandlerImpl(private val authManager: AuthManager) : AppServerApiErrorHandler {
    override fun handleError(error: Throwable) {
        Timber.w(error)
        if (error is ServerApiException && error.code == HttpURLConnection.HTTP_UNAUTHORIZED) authManager.logout()
    }
}
