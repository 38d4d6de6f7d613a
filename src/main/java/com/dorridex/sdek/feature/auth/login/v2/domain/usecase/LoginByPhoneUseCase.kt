/*
 * Runs the phone login through Output. A valid phone is sent for a code, and a complete code is
 * checked. The session then starts and the profile loads; a profile without an e-mail brings up
 * the e-mail dialog before success. isCodeStep lets onBack return from the code step to the phone
 * step instead of cancelling. Every request goes through run, which holds isBusy while the request
 * lives and adds it to subscriptions, so destroy stops them all.
 */
package com.dorridex.sdek.feature.auth.login.v2.domain.usecase

import android.content.Context
import android.util.Patterns
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.exceptions.AuthWrongSmsCodeApiException
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.auth.model.AuthToken
import com.dorridex.sdek.core.auth.model.LoginOrigin
import com.dorridex.sdek.feature.auth.login.v2.domain.interactors.LoginByPhone
import com.dorridex.sdek.feature.auth.login.v2.domain.interactors.RequestConfirmationCode
import com.dorridex.sdek.features.api.auth.PhoneTokenManager
import com.dorridex.sdek.features.api.auth.analytics.LoginAnalytics
import com.dorridex.sdek.features.api.user.UserProfileManager
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The login by phone: the phone gets a code, the code typed in starts the session; a user whose
 * profile has no e-mail is asked for one; then success.
 */
class LoginByPhoneUseCase(
    private val context: Context,
    private val requestConfirmationCodeLazy: Lazy<RequestConfirmationCode>,
    private val loginByPhoneLazy: Lazy<LoginByPhone>,
    private val phoneTokenManager: PhoneTokenManager,
    private val errorsHelper: ErrorsHelper,
    private val loginAnalytics: LoginAnalytics,
    private val userProfileManager: UserProfileManager,
    private val loginOrigin: LoginOrigin,
    private val authManager: AuthManager,
) : LoginByPhoneUseCaseContracts.Input {

    private lateinit var output: LoginByPhoneUseCaseContracts.Output
    private val subscriptions = CompositeDisposable()
    /**
     * The number of digits in a complete code, as the server's response gave it.
     */
    private var codeLength = 0
    private var isCodeStep = false
    /**
     * onCodeChanged checks this flag, so a code is not sent again while any request is live.
     */
    private var isBusy = false

    override fun init(output: LoginByPhoneUseCaseContracts.Output) {
        this.output = output
        output.showEnterPhone()
    }

    override fun destroy() = subscriptions.dispose()

    override fun onBack() {
        if (isCodeStep) {
            isCodeStep = false
            output.showEnterPhone()
        } else {
            output.exitCanceled()
        }
    }

    override fun onPhoneEntered(phone: String) {
        // Formatting is dropped: "+1 (555) 010-0000" keeps 11 digits and passes.
        val digits = phone.filter { it.isDigit() }
        if (digits.length !in PHONE_DIGITS) {
            output.showPhoneError(context.getString(R.string.lp_error_no_phone_number))
            return
        }
        // A + goes in front of the digits, whatever the user typed before them.
        requestCode("+$digits")
    }

    override fun onRequestCodeAgain() {
        // When PhoneTokenManager holds no phone, the phone step is shown again.
        phoneTokenManager.phone?.let(::requestCode) ?: output.showEnterPhone()
    }

    override fun onCodeChanged(code: String) {
        // Without a phone token, the code has nothing to be checked against, so the change is
        // ignored.
        val phoneToken = phoneTokenManager.phoneToken ?: return
        // The code is checked once it has all its digits, as the SMS gives them.
        if (isBusy || code.length != codeLength || !code.all { it.isDigit() }) return
        output.showProgress()
        // The token is stored and the phone token cleared before the profile loads, so a failed
        // load leaves the session in place. flatMap hands the profile, not the token, to
        // onSuccess.
        run(loginByPhoneLazy.get().invoke(phoneToken = phoneToken, code = code).flatMap { token ->
            authManager.setAuthToken(AuthToken(accessToken = token))
            phoneTokenManager.clear()
            loginAnalytics.onLoginSuccess(loginOrigin, METHOD)
            userProfileManager.loadProfile()
        }, { profile ->
            if (profile.email.isNullOrBlank()) output.showEmailDialog(errorMessage = null) else output.showSuccess()
        }, { error ->
            loginAnalytics.onLoginError(loginOrigin, METHOD, error)
            // The branches are tried top to bottom. Only a refused code goes to the code field;
            // other failures go to showError.
            when {
                // The session started though its profile did not load: the login stands.
                authManager.isV2Authorized() -> output.showSuccess()
                error is AuthWrongSmsCodeApiException -> output.showCodeError(errorsHelper.errorMessage(error))
                else -> output.showError(errorsHelper.errorMessage(error))
            }
        })
    }

    override fun onEmailEntered(email: String) {
        // The e-mail is trimmed for both the check and the save. An invalid e-mail reopens the
        // dialog with a message and sends nothing.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            output.showEmailDialog(errorMessage = context.getString(R.string.idx_profile_error_email))
            return
        }
        run(userProfileManager.saveEmail(email.trim()), { output.showSuccess() }, { error ->
            output.showEmailDialog(errorMessage = errorsHelper.errorMessage(error))
        })
    }

    override fun onEmailSkipped() = output.showSuccess()

    override fun onExitSuccess() = output.exitSuccess()

    private fun requestCode(phone: String) {
        output.showProgress()
        loginAnalytics.onCodeRequested(loginOrigin)
        // On success, the phone and its token are saved before the code step opens. A failure is
        // shown as a phone error.
        run(requestConfirmationCodeLazy.get().invoke(phone), { response ->
            phoneTokenManager.save(phone = phone, phoneToken = response.phoneToken)
            codeLength = response.codeLength
            isCodeStep = true
            output.showEnterCode(codeLength)
        }, { error ->
            output.showPhoneError(errorsHelper.errorMessage(error))
        })
    }

    private fun <T : Any> run(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        // Set before subscribing; doFinally clears it on success, error or disposal.
        isBusy = true
        subscriptions.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { isBusy = false }
            .subscribe(onSuccess, onError))
    }

    private companion object {
        /** A phone number in international form has 11 to 15 digits. */
        val PHONE_DIGITS = 11..15
        const val METHOD = "phone"
    }
}
