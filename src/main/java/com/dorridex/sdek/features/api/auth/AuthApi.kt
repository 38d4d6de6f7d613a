package com.dorridex.sdek.features.api.auth

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's login: a code sent to a phone and its check, or a login name with its password.
 */
interface AuthApi {
    /** Sends a confirmation code to the phone; the answer's token names that request. */
    @POST("api/v2/auth/phone/code")
    fun requestConfirmationCode(@Body body: ConfirmationCodeRequest): Single<ConfirmationCodeResponse>

    /** Checks the code the phone got: the session's token, or an error for a wrong code. */
    @POST("api/v2/auth/phone/login")
    fun loginByPhone(@Body body: LoginByPhoneRequest): Single<LoginResponse>

    @POST("api/v1/auth/login")
    fun loginByPassword(@Body body: LoginByPasswordRequest): Single<LoginResponse>
}

data class ConfirmationCodeRequest(val phone: String)

data class ConfirmationCodeResponse(val phoneToken: String, val codeLength: Int)

data class LoginByPhoneRequest(val phoneToken: String, val code: String)

data class LoginByPasswordRequest(val login: String, val password: String)

data class LoginResponse(val accessToken: String)
