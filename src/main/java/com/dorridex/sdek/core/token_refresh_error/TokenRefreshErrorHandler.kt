package com.dorridex.sdek.core.token_refresh_error

/**
 * Learns when a login screen runs, so that a session that could not be refreshed does not open a
 * second login over the one that shows.
 */
interface TokenRefreshErrorHandler {
    /** A login screen has opened. */
    fun onLoginStarted()

    /** A login screen has closed. */
    fun onLoginCompleted()

    /** True while a login screen shows. */
    val isLoginInProgress: Boolean
}

/**
 * Counts the login screens that show: each [onLoginStarted] is paired with an [onLoginCompleted].
 */
class TokenRefreshErrorHandlerImpl : TokenRefreshErrorHandler {
    private var openLogins = 0

    override fun onLoginStarted() {
        openLogins++
    }

    override fun onLoginCompleted() {
        openLogins = (openLogins - 1).coerceAtLeast(0)
    }

    override val isLoginInProgress: Boolean
        get() = openLogins > 0
}
