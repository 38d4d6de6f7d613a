package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.app.model.ValidatorResult
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.model.domain.cdekid.CdekIdStatus
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.data.IdxApi
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.IdxProfileValidator
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.IdxProfileValidator.Companion.PASSPORT_UNIT_CODE
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.ViewMode
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxEvent
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxProfileData
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxViewStateSnapshot
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The ID screen: loads the user's ID profile and shows the request form (no ID yet), or the
 * profile to fill in (request sent) or edit (ID active); checks each field as the user leaves it
 * and the whole form before sending or saving; looks the passport's issuing unit up by its code.
 * The server's refusal of single fields ([checkSingleError] parses it) shows under those fields.
 */
class IdxViewModel(
    private val api: IdxApi,
    private val validator: IdxProfileValidator,
    private val errorsHelper: ErrorsHelper,
    private val checkSingleError: CheckSingleError,
    private val string: (Int) -> String,
) : ViewModel() {

    private val _viewState = MutableStateFlow(IdxViewStateSnapshot())
    val viewState: StateFlow<IdxViewStateSnapshot> = _viewState

    private val _message = MutableLiveData<ViewModelSingleEvent<String>>()

    /** A short message for the user (sent, saved, what is missing). */
    val message: LiveData<ViewModelSingleEvent<String>> = _message

    private val _openLink = MutableLiveData<ViewModelSingleEvent<String>>()

    /** A web page's address to open. */
    val openLink: LiveData<ViewModelSingleEvent<String>> = _openLink

    private val _close = MutableLiveData<ViewModelSingleEvent<Unit>>()

    /** The screen closes. */
    val close: LiveData<ViewModelSingleEvent<Unit>> = _close

    private val subscriptions = CompositeDisposable()

    /** The request last sent, repeated by the error dialog's retry. */
    private var lastRequest: (() -> Unit)? = null

    init {
        load()
    }

    private fun load() {
        lastRequest = ::load
        call(api.getProfile()) { profile -> _viewState.update { showProfile(it, profile) } }
    }

    fun onEvent(event: IdxEvent) {
        when (event) {
            is IdxEvent.EnterValue -> enterValue(event.code, event.value)
            is IdxEvent.Validate -> validate(listOf(event.code))
            IdxEvent.Send -> submit(IdxProfileValidator.REQUEST_FIELDS) { api.sendRequest(it) }
            IdxEvent.Save -> submit(IdxProfileValidator.EDIT_FIELDS) { api.saveProfile(it) }
            is IdxEvent.OpenLink -> _openLink.value = ViewModelSingleEvent(event.url)
        }
    }

    /** A dialog's action: close it, clear the form, or retry the failed request. */
    fun onAction(action: ActionData) {
        when (action.actionCode) {
            ActionCodes.CLEAR -> _viewState.update {
                it.copy(profile = IdxProfileData(status = it.profile.status), validationResult = ValidatorResult(emptyList()), isRequestUnitName = null)
            }
            ActionCodes.RETRY -> {
                _viewState.update { it.copy(apiError = null) }
                lastRequest?.invoke()
            }
            else -> _viewState.update { it.copy(apiError = null) }
        }
    }

    fun onBack() {
        _close.value = ViewModelSingleEvent(Unit)
    }

    private fun enterValue(code: String, value: String) {
        _viewState.update { state ->
            state.copy(
                profile = IdxProfileValidator.withValue(state.profile, code, value),
                validationResult = ValidatorResult(state.validationResult.errors.filter { it.code != code }),
                showEerrorPosition = false,
            )
        }
        if (code == PASSPORT_UNIT_CODE && validator.validate(_viewState.value.profile, listOf(code)).errors.isEmpty()) findUnit(value)
    }

    /** Fills the unit's name in when the server knows its code, else asks the user to type it. */
    private fun findUnit(code: String) {
        subscriptions.add(
            api.findUnit(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { unit -> _viewState.update { it.copy(profile = it.profile.copy(passportIssuedBy = unit.name), isRequestUnitName = false) } },
                { _viewState.update { it.copy(profile = it.profile.copy(passportIssuedBy = ""), isRequestUnitName = true) } },
            )
        )
    }

    /** Checks [codes] again, keeping the other fields' errors. */
    private fun validate(codes: List<String>) {
        _viewState.update { state ->
            val found = validator.validate(state.profile, codes).errors
            state.copy(validationResult = ValidatorResult(state.validationResult.errors.filter { it.code !in codes } + found))
        }
    }

    /** Checks the form's [fields]; when all hold, sends the profile by [request]. */
    private fun submit(fields: List<String>, request: (IdxProfileData) -> Single<IdxProfileData>) {
        val result = validator.validate(_viewState.value.profile, fields)
        _viewState.update { it.copy(validationResult = result, showEerrorPosition = result.errors.isNotEmpty()) }
        if (result.errors.isNotEmpty()) {
            _message.value = ViewModelSingleEvent(string(R.string.idx_profile_fill_all))
            return
        }
        lastRequest = { submit(fields, request) }
        call(request(_viewState.value.profile)) { profile ->
            _viewState.update { showProfile(it, profile) }
            _message.value = ViewModelSingleEvent(string(if (fields == IdxProfileValidator.EDIT_FIELDS) R.string.idx_saved else R.string.idx_request_sent))
        }
    }

    /**
     * Runs [request] with the loading state; a failure shows the error dialog with close and retry
     * (the message only, while nothing has loaded; the errors under their fields, when the server
     * names them).
     */
    private fun call(request: Single<IdxProfileData>, onSuccess: (IdxProfileData) -> Unit) {
        _viewState.update { it.copy(isLoading = true, apiError = null) }
        subscriptions.add(
            request.compose(checkSingleError()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { profile ->
                    _viewState.update { it.copy(isLoading = false) }
                    onSuccess(profile)
                },
                { error ->
                    // Before the profile has loaded there is no form to show a dialog over.
                    if (_viewState.value.viewMode == ViewMode.Loading) {
                        _viewState.update { it.copy(isLoading = false) }
                        _message.value = ViewModelSingleEvent(errorsHelper.errorMessage(error))
                        return@subscribe
                    }
                    val fieldErrors = (error as? ServerApiException)?.serverApiError?.alerts.orEmpty().mapNotNull { alert ->
                        IdxProfileValidator.codeOf(alert.field)?.let { ValidatorResult.Item(code = it, message = alert.message) }
                    }
                    if (fieldErrors.isNotEmpty()) {
                        _viewState.update { it.copy(isLoading = false, validationResult = ValidatorResult(fieldErrors), showEerrorPosition = true) }
                        _message.value = ViewModelSingleEvent(errorsHelper.errorMessage(error))
                        return@subscribe
                    }
                    val apiError = ErrorActionData(
                        errorsHelper.errorMessage(error),
                        ActionData(actionCode = ActionCodes.CLOSE, title = string(R.string.action_close)),
                        ActionData(actionCode = ActionCodes.RETRY, title = string(R.string.action_retry)),
                    )
                    _viewState.update { it.copy(isLoading = false, apiError = apiError) }
                }
            )
        )
    }

    /** [state] with [profile] in the mode its status gives. */
    private fun showProfile(state: IdxViewStateSnapshot, profile: IdxProfileData): IdxViewStateSnapshot {
        val viewMode = when (profile.status) {
            CdekIdStatus.INACTIVE -> ViewMode.RequestCdekId
            CdekIdStatus.SENT -> ViewMode.FillData
            CdekIdStatus.ACTIVE -> ViewMode.EditData
        }
        val title = if (viewMode == ViewMode.RequestCdekId) R.string.idx_title_request else R.string.idx_title
        return state.copy(viewMode = viewMode, screenTitleId = title, profile = profile, validationResult = ValidatorResult(emptyList()))
    }

    override fun onCleared() {
        subscriptions.dispose()
    }

    /** The codes of the dialogs' actions. */
    object ActionCodes {
        const val CLOSE = "CLOSE"
        const val CLEAR = "CLEAR"
        const val RETRY = "RETRY"
    }
}
