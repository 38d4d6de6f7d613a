/*
 * Connects the login-by-password screen to its use case. View callbacks are forwarded to the use
 * case, and the use case calls back through the Output methods, which post screen state,
 * validation errors, toasts and one-shot actions to LiveData that the view observes. The use
 * case's working data is kept in the SavedStateHandle, so it survives process recreation. init
 * registers this object with the use case, and onCleared calls destroy on it.
 */
package com.dorridex.sdek.v2.modules.auth.loginbypassword.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.ValidationResult
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.common.ui.model.BackAndCloseToolbarListener
import com.dorridex.sdek.core.common.ui.model.BackAndCloseToolbarViewData
import com.dorridex.sdek.feature.auth.login.v1.domain.usecase.LoginByPasswordUseCaseContracts
import com.dorridex.sdek.feature.auth.login.v1.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.auth.loginbypassword.model.EnterDataViewState
import com.dorridex.sdek.v2.modules.auth.loginbypassword.model.ViewAction
import com.dorridex.sdek.v2.modules.auth.loginbypassword.model.ViewState

internal class LoginByPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val useCase: LoginByPasswordUseCaseContracts.Input
) : ViewModel(), BackAndCloseToolbarListener, LoginByPasswordUseCaseContracts.Output {

    private val _enterDataViewState = MutableLiveData(EnterDataViewState())
    /**
     * Backed by the SavedStateHandle under the key "useCaseData", so a restored value comes back
     * here; init creates a new one only when nothing was saved.
     */
    private val _useCaseData = savedStateHandle.getLiveData<UseCaseData>("useCaseData")

    private val _viewState = MutableLiveData<ViewState>()
    private val _validationResult = MutableLiveData<ViewModelSingleEvent<ValidationResult>>()
    private val _viewActions = MutableLiveData<ViewModelSingleEvent<ViewAction>>()
    private val _toastMessage = MutableLiveData<ViewModelSingleEvent<String>>()

    val enterDataViewState: LiveData<EnterDataViewState>
        get() = _enterDataViewState
    val useCaseData: LiveData<UseCaseData>
        get() = _useCaseData
    val validationResult: LiveData<ViewModelSingleEvent<ValidationResult>>
        get() = _validationResult
    val viewActions: LiveData<ViewModelSingleEvent<ViewAction>>
        get() = _viewActions
    val toastMessage: LiveData<ViewModelSingleEvent<String>>
        get() = _toastMessage

    /**
     * map emits nothing until _viewState has a value. Neither screen is marked
     * visible until the use case calls showEnterDataView or showSuccess.
     */
    val isEnterDataViewVisible: LiveData<Boolean> =
        _viewState.map { it is ViewState.EnterData }
    val isShowSuccessViewVisible: LiveData<Boolean> =
        _viewState.map { it is ViewState.ShowSuccess }
    /**
     * Both titles are resolved once, when the view model is built, from the context passed in.
     */
    val firstScreenTitleData: BackAndCloseToolbarViewData = BackAndCloseToolbarViewData(
        context.getString(R.string.login_by_password_enter_title),
        true,
        true
    )
    val successScreenTitleData: BackAndCloseToolbarViewData = BackAndCloseToolbarViewData(
        context.getString(R.string.login_by_phone_success_title),
        false,
        false
    )

    init {
        // Must run before useCase.init, because the data getter reads this value with !! and would
        // throw if the use case read it while it was still null.
        if (_useCaseData.value == null) {
            _useCaseData.value = UseCaseData()
        }

        useCase.init(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with useCase.init in init, so the use case is torn down when this view model is
        // cleared.
        useCase.destroy()
    }

    // region BackAndCloseToolbarListener
    override fun onToolbarButtonBack() {
        // Toolbar back goes to the use case's onUp, while the system back in onBack goes to its
        // onBack; the close button goes to onExit.
        useCase.onUp()
    }

    override fun onToolbarButtonClose() {
        useCase.onExit()
    }

    // endregion

    // region View State
    fun onBack() {
        useCase.onBack()
    }

    fun onConfirmed() {
        // Confirm, restore and register each post a HideKeyboard action first and then hand the
        // tap to the use case.
        hideKeyboard()
        useCase.onConfirmed()
    }

    fun onRestorePassword() {
        hideKeyboard()
        useCase.onRestorePassword()
    }

    fun onRegister() {
        hideKeyboard()
        useCase.onRegister()
    }

    fun onExitSuccess() {
        useCase.onExitSuccess()
    }
    // endregion

    // region LoginByPasswordUseCaseContracts.Output
    override val data: UseCaseData
        get() = useCaseData.value!!

    override fun showEnterDataView() {
        // postValue hands the value to the main thread, so Output methods may be called from any
        // thread; the first call here is also what makes both visibility flags emit.
        _viewState.postValue(ViewState.EnterData)
    }

    override fun showSuccess() {
        _viewState.postValue(ViewState.ShowSuccess)
    }

    override fun showProgress() {
        // Each call builds a fresh state, so showing progress clears any error message, and
        // showing an error hides progress, which re-enables the confirm button.
        _enterDataViewState.postValue(EnterDataViewState(isProgressVisible = true))
    }

    override fun showError(message: String) {
        _enterDataViewState.postValue(EnterDataViewState(errorMessage = message))
    }

    override fun showValidationErrors(validationResult: ValidationResult) {
        _validationResult.postValue(ViewModelSingleEvent(validationResult))
    }

    override fun showPleaseWaitMessage() {
        // The text is read from resources at call time and sent as a one-time toast event.
        _toastMessage.postValue(ViewModelSingleEvent(context.getString(R.string.please_wait)))
    }

    override fun restorePassword() {
        _viewActions.postValue(ViewModelSingleEvent(ViewAction.RestorePassword))
    }

    override fun register() {
        _viewActions.postValue(ViewModelSingleEvent(ViewAction.Register))
    }

    override fun exitSuccess(params: Map<String, Any?>?) {
        // The params map is not used; only the kind of exit reaches the view.
        _viewActions.postValue(ViewModelSingleEvent(ViewAction.ExitSuccess))
    }

    override fun exitCanceled(params: Map<String, Any?>?) {
        _viewActions.postValue(ViewModelSingleEvent(ViewAction.ExitCanceled))
    }

    override fun skipAndExit() {
        _viewActions.postValue(ViewModelSingleEvent(ViewAction.SkipEndExit))
    }

    // endregion

    // region Common
    private fun hideKeyboard() {
        // Posted on the same viewActions stream as the navigation actions.
        _viewActions.postValue(ViewModelSingleEvent(ViewAction.HideKeyboard))
    }
    // endregion
}
