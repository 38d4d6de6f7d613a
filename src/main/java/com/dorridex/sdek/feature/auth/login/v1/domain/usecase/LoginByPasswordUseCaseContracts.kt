/*
 * Pairs the login screen with its logic. After init hands over the Output, the screen calls Input
 * for each user action. The logic answers only through Output, whose data it reads on each
 * confirm.
 */
package com.dorridex.sdek.feature.auth.login.v1.domain.usecase

import com.dorridex.sdek.core.app.model.ValidationResult
import com.dorridex.sdek.feature.auth.login.v1.domain.usecase.model.UseCaseData

/**
 * The login by password between its screen ([Output]) and its logic ([Input]).
 */
interface LoginByPasswordUseCaseContracts {

    interface Input {
        fun init(output: Output)
        fun destroy()
        fun onUp()
        fun onExit()
        fun onBack()
        fun onConfirmed()
        fun onRestorePassword()
        fun onRegister()
        fun onExitSuccess()
    }

    interface Output {
        /** The user's entries, as the screen holds them. */
        val data: UseCaseData

        fun showEnterDataView()
        fun showSuccess()
        fun showProgress()
        fun showError(message: String)
        fun showValidationErrors(validationResult: ValidationResult)
        fun showPleaseWaitMessage()
        fun restorePassword()
        fun register()
        /**
         * The params map may be null; the password use case passes null on both exits.
         */
        fun exitSuccess(params: Map<String, Any?>?)
        fun exitCanceled(params: Map<String, Any?>?)
        fun skipAndExit()
    }
}
