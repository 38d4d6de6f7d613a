package com.dorridex.sdek.features.api.auth.analytics

import com.dorridex.sdek.core.auth.model.LoginOrigin
import timber.log.Timber

/**
 * The login's analytics events (an analytics service is not part of this build: they are logged).
 */
class LoginAnalytics {
    fun onCodeRequested(origin: LoginOrigin) = Timber.i("login: code requested from $origin")

    fun onLoginSuccess(origin: LoginOrigin, method: String) = Timber.i("login: $method success from $origin")

    fun onLoginError(origin: LoginOrigin, method: String, error: Throwable) = Timber.i("login: $method failed from $origin: ${error.message}")
}
