/*
 * Drives the password login screen through its Output. init shows the entry form, and onConfirmed
 * validates the typed login and password, sends them on an IO thread and handles the result on the
 * main thread. A received token becomes the AuthManager's session and is reported to analytics. It
 * also sets isSuccess, which decides whether leaving the screen exits as success or as canceled.
 * request holds the running call: while it is alive, a new confirm only asks the user to wait, and
 * destroy disposes it.
 */
package com.dorridex.sdek.feature.auth.login.v1.domain.usecase

import android.content.Context
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.model.ValidationResult
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.auth.model.AuthToken
import com.dorridex.sdek.core.auth.model.LoginOrigin
import com.dorridex.sdek.feature.auth.login.v1.domain.interactors.LoginByUserNameAndPassword
import com.dorridex.sdek.feature.auth.login.v1.domain.usecase.model.UseCaseData
import com.dorridex.sdek.features.api.auth.analytics.LoginAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The login by password: the entries are checked, then sent; a session starts on success.
 */
class LoginByPasswordUseCase(
    private val context: Context,
    private val loginInteractor: LoginByUserNameAndPassword,
    private val errorsHelper: ErrorsHelper,
    private val loginAnalytics: LoginAnalytics,
    private val loginOrigin: LoginOrigin,
    private val authManager: AuthManager,
) : LoginByPasswordUseCaseContracts.Input {

    private lateinit var output: LoginByPasswordUseCaseContracts.Output
    private var request: Disposable? = null
    private var isSuccess = false

    override fun init(output: LoginByPasswordUseCaseContracts.Output) {
        this.output = output
        output.showEnterDataView()
    }

    override fun destroy() {
        request?.dispose()
    }

    override fun onUp() = onBack()

    /**
     * onUp and onBack both end here, so any way out after a successful login still exits as
     * success.
     */
    override fun onExit() = if (isSuccess) onExitSuccess() else output.exitCanceled(null)

    override fun onBack() = onExit()

    override fun onConfirmed() {
        // The check is false for null, so the first confirm passes. A request not yet disposed
        // makes the user wait instead of sending a second login.
        if (request?.isDisposed == false) {
            output.showPleaseWaitMessage()
            return
        }
        val data = output.data
        val result = validate(data)
        if (!result.isValid) {
            output.showValidationErrors(result)
            return
        }
        output.showProgress()
        // The login is trimmed to match validation, which judged it with isBlank; the password is
        // sent exactly as typed.
        request = loginInteractor(login = data.login.trim(), password = data.password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token ->
                authManager.setAuthToken(AuthToken(accessToken = token))
                loginAnalytics.onLoginSuccess(loginOrigin, METHOD)
                isSuccess = true
                output.showSuccess()
            }, { error ->
                loginAnalytics.onLoginError(loginOrigin, METHOD, error)
                output.showError(errorsHelper.errorMessage(error))
            })
    }

    override fun onRestorePassword() = output.restorePassword()

    override fun onRegister() = output.register()

    override fun onExitSuccess() = output.exitSuccess(null)

    /** Both entries are needed; a password has at least [MIN_PASSWORD_LENGTH] characters. */
    private fun validate(data: UseCaseData): ValidationResult = ValidationResult(
        listOfNotNull(
            (UseCaseData.FIELD_LOGIN to context.getString(R.string.login_by_password_error_login)).takeIf { data.login.isBlank() },
            (UseCaseData.FIELD_PASSWORD to context.getString(R.string.login_by_password_error_password))
                .takeIf { data.password.length < MIN_PASSWORD_LENGTH },
        ).toMap()
    )

    private companion object {
        // Example: "abc12" (5 characters) fails validation, and "abc123" passes.
        const val MIN_PASSWORD_LENGTH = 6
        // Sent with each login success and error event to analytics.
        const val METHOD = "password"
    }
}
