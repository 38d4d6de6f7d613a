/*
 * Sends the phone number to AuthApi and passes the server's ConfirmationCodeResponse on after the
 * CheckSingleError step.
 */
package com.dorridex.sdek.feature.auth.login.v2.domain.interactors

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.features.api.auth.AuthApi
import com.dorridex.sdek.features.api.auth.ConfirmationCodeRequest
import com.dorridex.sdek.features.api.auth.ConfirmationCodeResponse
import io.reactivex.rxjava3.core.Single

/**
 * Asks the server to send a confirmation code to [phone].
 */
class RequestConfirmationCode(
    private val api: AuthApi,
    private val checkSingleError: CheckSingleError,
) {
    /**
     * The phone is sent as given; LoginByPhoneUseCase passes a + followed by digits only.
     */
    operator fun invoke(phone: String): Single<ConfirmationCodeResponse> =
        api.requestConfirmationCode(ConfirmationCodeRequest(phone = phone)).compose(checkSingleError())
}
