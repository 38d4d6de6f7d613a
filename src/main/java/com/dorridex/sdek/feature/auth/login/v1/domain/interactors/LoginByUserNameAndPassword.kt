package com.dorridex.sdek.feature.auth.login.v1.domain.interactors

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.features.api.auth.AuthApi
import com.dorridex.sdek.features.api.auth.LoginByPasswordRequest
import io.reactivex.rxjava3.core.Single

/**
 * Logs in with a login name and its password: the session's token, or the server's refusal.
 */
class LoginByUserNameAndPassword(
    private val api: AuthApi,
    private val checkSingleError: CheckSingleError,
) {
    operator fun invoke(login: String, password: String): Single<String> =
        api.loginByPassword(LoginByPasswordRequest(login = login, password = password))
            .compose(checkSingleError())
            .map { it.accessToken }
}
