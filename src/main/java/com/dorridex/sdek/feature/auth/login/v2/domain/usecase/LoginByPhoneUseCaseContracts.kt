package com.dorridex.sdek.feature.auth.login.v2.domain.usecase

/**
 * The login by phone between its screen ([Output]) and its logic ([Input]).
 */
interface LoginByPhoneUseCaseContracts {

    interface Input {
        fun init(output: Output)
        fun destroy()
        fun onBack()
        fun onPhoneEntered(phone: String)
        /** A code as typed; a complete one is checked. */
        fun onCodeChanged(code: String)
        fun onRequestCodeAgain()
        fun onEmailEntered(email: String)
        fun onEmailSkipped()
        fun onExitSuccess()
    }

    interface Output {
        fun showEnterPhone()
        fun showEnterCode(codeLength: Int)
        fun showProgress()
        fun showPhoneError(message: String)
        fun showCodeError(message: String)
        /** An error that is not the user's: shown with a retry. */
        fun showError(message: String)
        fun showEmailDialog(errorMessage: String?)
        fun showSuccess()
        fun exitSuccess()
        fun exitCanceled()
    }
}
