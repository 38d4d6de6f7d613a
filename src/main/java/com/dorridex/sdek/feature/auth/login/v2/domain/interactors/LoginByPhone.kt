package com.dorridex.sdek.feature.auth.login.v2.domain.interactors

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.exceptions.AuthWrongSmsCodeApiException
import com.dorridex.sdek.features.api.auth.AuthApi
import com.dorridex.sdek.features.api.auth.LoginByPhoneRequest
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection

/**
 * Checks the [code] sent for the request [phoneToken]: the session's token, or
 * [AuthWrongSmsCodeApiException] when the server refuses the code.
 */
class LoginByPhone(
    private val api: AuthApi,
    private val checkSingleError: CheckSingleError,
) {
    operator fun invoke(phoneToken: String, code: String): Single<String> =
        api.loginByPhone(LoginByPhoneRequest(phoneToken = phoneToken, code = code))
            .compose(checkSingleError { if (it.code == HttpURLConnection.HTTP_BAD_REQUEST) AuthWrongSmsCodeApiException(it) else it })
            .map { it.accessToken }
}
