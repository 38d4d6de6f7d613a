package com.dorridex.sdek.core.token_refresh_error

/**
 * Implemented by the Application, so that a screen with only a Context reaches the
 * [TokenRefreshErrorHandler].
 */
interface TokenRefreshErrorHandlerProvider {
    fun tokenRefreshErrorHandler(): TokenRefreshErrorHandler
}
