package com.dorridex.sdek.core.app.data.server.responseparser

/**
 * App-wide reaction to failed API calls (e.g. logging out on an expired session); the error
 * checkers hand it every converted error before it reaches the caller.
 */
interface AppServerApiErrorHandler {
    fun handleError(error: Throwable)
}
