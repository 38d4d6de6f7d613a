/*
 * Mirrors the login use case's output into LiveData for the login-by-phone screens and forwards
 * each user event to that use case. The view model registers itself as the use case's output in
 * init and destroys the use case in onCleared. Each Output method replaces a step's whole data
 * object, so a new error or progress state clears whatever that step showed before. Which step
 * gets the progress indicator depends on the current view state.
 */
package com.dorridex.sdek.v2.modules.auth.loginbyphone.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.feature.auth.login.v2.domain.usecase.LoginByPhoneUseCaseContracts
import com.dorridex.sdek.features.api.auth.domain.model.common.LoginByPhoneParams
import com.dorridex.sdek.v2.modules.auth.loginbyphone.model.EnterConfirmationCodeViewStateData
import com.dorridex.sdek.v2.modules.auth.loginbyphone.model.EnterEMailDialogState
import com.dorridex.sdek.v2.modules.auth.loginbyphone.model.EnterPhoneViewStateData
import com.dorridex.sdek.v2.modules.auth.loginbyphone.model.ViewAction
import com.dorridex.sdek.v2.modules.auth.loginbyphone.model.ViewState

/**
 * The login by phone's screens: which step shows, each step's data, the e-mail dialog and the
 * one-off actions, as the use case tells them.
 */
internal class LoginByPhoneViewModel(
    private val context: Context,
    style: LoginByPhoneParams.Style,
    private val useCase: LoginByPhoneUseCaseContracts.Input,
) : ViewModel(), LoginByPhoneUseCaseContracts.Output {

    /**
     * Has no value until the use case first shows a step, so showProgress before that targets the
     * phone step.
     */
    private val _viewState = MutableLiveData<ViewState>()
    private val _enterPhoneViewStateData = MutableLiveData(EnterPhoneViewStateData())
    private val _enterCodeViewStateData = MutableLiveData(EnterConfirmationCodeViewStateData())
    private val _emailDialogState = MutableLiveData(EnterEMailDialogState(isDialogVisible = false))
    /**
     * Setting a new value replaces any action an inactive observer has not yet received; only the
     * latest one is delivered.
     */
    private val _viewActions = MutableLiveData<ViewModelSingleEvent<ViewAction>>()

    val viewState: LiveData<ViewState> = _viewState
    val enterPhoneViewStateData: LiveData<EnterPhoneViewStateData> = _enterPhoneViewStateData
    val enterCodeViewStateData: LiveData<EnterConfirmationCodeViewStateData> = _enterCodeViewStateData
    val emailDialogState: LiveData<EnterEMailDialogState> = _emailDialogState
    val viewActions: LiveData<ViewModelSingleEvent<ViewAction>> = _viewActions

    /** The texts of the style the screen was opened with. */
    val title: String = context.getString(
        if (style == LoginByPhoneParams.Style.TRACKING) R.string.login_by_phone_title_tracking else R.string.login_by_phone_title
    )
    val subtitle: String = context.getString(
        if (style == LoginByPhoneParams.Style.TRACKING) R.string.login_by_phone_subtitle_tracking else R.string.login_by_phone_subtitle
    )
    /**
     * The when must cover every style, so a new style needs a branch here, while title and
     * subtitle fall back to the default texts.
     */
    val successSubtitle: String = context.getString(
        when (style) {
            LoginByPhoneParams.Style.DEFAULT -> R.string.login_by_phone_success_subtitle_default
            LoginByPhoneParams.Style.TRACKING -> R.string.login_by_phone_success_subtitle_tracking
            LoginByPhoneParams.Style.ONBOARDING -> R.string.login_by_phone_success_subtitle_onboarding
        }
    )

    /**
     * Kotlin runs initializers in order, so every LiveData above is already created if the use
     * case calls back into Output during init.
     */
    init {
        useCase.init(this)
    }

    /**
     * Paired with useCase.init: the use case lives exactly as long as this view model.
     */
    override fun onCleared() {
        useCase.destroy()
    }

    fun onBack() = useCase.onBack()

    fun onPhoneEntered(phone: String) {
        // Posted first, so the keyboard hides before any state the use case sets in direct answer
        // to the phone.
        hideKeyboard()
        useCase.onPhoneEntered(phone)
    }

    fun onCodeChanged(code: String) = useCase.onCodeChanged(code)

    fun onRequestCodeAgain() = useCase.onRequestCodeAgain()

    fun onEmailEntered(email: String) = useCase.onEmailEntered(email)

    fun onEmailSkipped() = useCase.onEmailSkipped()

    fun onExitSuccess() = useCase.onExitSuccess()

    // region LoginByPhoneUseCaseContracts.Output
    override fun showEnterPhone() {
        _enterPhoneViewStateData.value = EnterPhoneViewStateData()
        _viewState.value = ViewState.EnterPhone
    }

    override fun showEnterCode(codeLength: Int) {
        // A fresh object clears the progress, error and field error of an earlier code attempt.
        _enterCodeViewStateData.value = EnterConfirmationCodeViewStateData()
        // The listener learns the code's length before the code step shows.
        _viewActions.value = ViewModelSingleEvent(ViewAction.StartOtpListener(otpCodeLength = codeLength))
        _viewState.value = ViewState.EnterConfirmationCode
    }

    override fun showProgress() {
        // Example: requesting the code again on the code step puts the indicator on the code data;
        // submitting a phone puts it on the phone data.
        if (_viewState.value == ViewState.EnterConfirmationCode) {
            _enterCodeViewStateData.value = EnterConfirmationCodeViewStateData(isProgressVisible = true)
        } else {
            _enterPhoneViewStateData.value = EnterPhoneViewStateData(isProgressVisible = true)
        }
    }

    override fun showPhoneError(message: String) {
        // Replacing the data also stops the progress indicator that showProgress turned on.
        _enterPhoneViewStateData.value = EnterPhoneViewStateData(phoneNumberFieldError = message)
    }

    override fun showCodeError(message: String) {
        _enterCodeViewStateData.value = EnterConfirmationCodeViewStateData(otpFieldError = message)
    }

    override fun showError(message: String) {
        // Always lands on the code step's data, whatever step is current; its retry button carries
        // ACTION_RETRY.
        _enterCodeViewStateData.value = EnterConfirmationCodeViewStateData(
            errorActionData = ErrorActionData(message, primaryAction = ActionData(actionCode = ACTION_RETRY, title = context.getString(R.string.login_by_phone_code_again)))
        )
    }

    override fun showEmailDialog(errorMessage: String?) {
        // A null errorMessage shows the dialog without an error under the field.
        _emailDialogState.value = EnterEMailDialogState(isDialogVisible = true, emailErrorMessage = errorMessage)
    }

    override fun showSuccess() {
        // Hidden first so the success state is not shown beneath an open dialog.
        _emailDialogState.value = EnterEMailDialogState(isDialogVisible = false)
        hideKeyboard()
        _viewState.value = ViewState.ShowSuccess
    }

    override fun exitSuccess() {
        _viewActions.value = ViewModelSingleEvent(ViewAction.ExitSuccess)
    }

    override fun exitCanceled() {
        _viewActions.value = ViewModelSingleEvent(ViewAction.ExitCanceled)
    }
    // endregion

    private fun hideKeyboard() {
        _viewActions.value = ViewModelSingleEvent(ViewAction.HideKeyboard)
    }

    companion object {
        /**
         * The action code of the retry button that showError builds.
         */
        const val ACTION_RETRY = "retry"
    }
}
