package com.dorridex.sdek.v2.modules.user.v2.profile.ui.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.features.api.user.UserProfileManager
import com.dorridex.sdek.features.api.user.domain.model.UserInfo
import com.dorridex.sdek.features.api.user.domain.model.v2.UserCabinet
import com.dorridex.sdek.features.api.user.domain.model.v2.UserProfile
import com.dorridex.sdek.features.api.user.impl.data.api.PromoCodeBody
import com.dorridex.sdek.features.api.user.impl.data.api.UserApi
import com.dorridex.sdek.features.api.user.impl.data.api.UserCabinetApi
import com.dorridex.sdek.v2.modules.menu.common.domain.model.LoyaltyProgramInfoState
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.CodeViewMode
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.PromoCodeErrorViewData
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.PromoCodeEvent
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.PromoCodeViewStateSnapshot
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileUiEvent
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileViewAction
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileViewData
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The user's profile: the user's info, profile and cabinet (the promo code and referral code
 * actions) from the server; pull to refresh, reload after an error, the promo code sheet (a code
 * the server refuses shows under the field, a failed request on the sheet's error screen), the
 * referral code's share, and logout.
 */
class UserProfileViewModel(
    private val userApi: UserApi,
    private val userProfileManager: UserProfileManager,
    private val cabinetApi: UserCabinetApi,
    private val checkSingleError: CheckSingleError,
    private val authManager: AuthManager,
    private val errorsHelper: ErrorsHelper,
    private val string: (Int) -> String,
) : ViewModel() {

    private val _viewState = MutableStateFlow<UserProfileViewState>(UserProfileViewState.Loading)
    val viewState: StateFlow<UserProfileViewState> = _viewState

    private val _promoViewState = MutableStateFlow(PromoCodeViewStateSnapshot())

    /** The promo code sheet. */
    val promoViewState: StateFlow<PromoCodeViewStateSnapshot> = _promoViewState

    /** The toolbar's title in place of the profile's own; none here. */
    val customTitle: MutableState<String?> = mutableStateOf(null)

    private val _errorMessage = MutableLiveData<ViewModelSingleEvent<String>>()

    /** A failed refresh's message, shown over the data that stays. */
    val errorMessage: LiveData<ViewModelSingleEvent<String>> = _errorMessage

    private val _viewAction = MutableLiveData<ViewModelSingleEvent<UserProfileViewAction>>()

    /** What the host does: share a code, close the screen. */
    val viewAction: LiveData<ViewModelSingleEvent<UserProfileViewAction>> = _viewAction

    private val subscriptions = CompositeDisposable()

    init {
        load()
    }

    /** The loyalty levels are not offered in this build: the loading placeholder has no level widget. */
    fun isLoyaltyLevelsAvailable(): Boolean = false

    fun onUiEvent(event: UserProfileUiEvent) {
        when (event) {
            UserProfileUiEvent.OnPullToRefresh -> refresh()
            is UserProfileUiEvent.Reload -> {
                _viewState.value = UserProfileViewState.Loading
                load()
            }
            UserProfileUiEvent.OnBack -> _viewAction.value = ViewModelSingleEvent(UserProfileViewAction.Back)
            is UserProfileUiEvent.OpenPromocode -> Unit // the screen opens its sheet
        }
    }

    /** The toolbar's actions: logout ends the session and closes the profile. */
    fun onActionData(actionData: ActionData) {
        if (actionData.actionCode == ActionCodes.LOGOUT) {
            authManager.logout()
            _viewAction.value = ViewModelSingleEvent(UserProfileViewAction.ExitSuccess)
        }
    }

    /** The cabinet's action that [mode]'s sheet shows, while the profile is shown. */
    fun getDataFor(mode: CodeViewMode): Any? {
        val cabinet = (_viewState.value as? UserProfileViewState.ShowData)?.userCabinet ?: return null
        return when (mode) {
            CodeViewMode.PromoCode -> cabinet.applyPromoCode
            CodeViewMode.RefCode -> cabinet.shareReferalCode
        }
    }

    /** Hands the referral code's share text to the app the user picks. */
    fun shareRefCode(text: String) {
        _viewAction.value = ViewModelSingleEvent(UserProfileViewAction.Share(text))
    }

    fun onPromoCodeEvent(event: PromoCodeEvent) {
        when (event) {
            // A new code clears the last error, so that it may be sent.
            is PromoCodeEvent.EnterCode -> _promoViewState.update { it.copy(code = event.code, errorViewData = null) }
            PromoCodeEvent.SendCodeClick, PromoCodeEvent.Retry -> sendPromoCode()
        }
    }

    private fun sendPromoCode() {
        val code = _promoViewState.value.code.trim()
        _promoViewState.update { it.copy(isLoading = true, errorViewData = null) }
        subscriptions.add(
            cabinetApi.applyPromoCode(PromoCodeBody(code = code)).compose(checkSingleError())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { cabinet ->
                        _promoViewState.value = PromoCodeViewStateSnapshot()
                        _viewState.update { (it as? UserProfileViewState.ShowData)?.copy(userCabinet = cabinet) ?: it }
                    },
                    { error ->
                        // The server's refusal of the code is shown under the field; a failed
                        // request gets the error screen with its retry.
                        val refused = error is ServerApiException && error.code in 400..499
                        val errorViewData = PromoCodeErrorViewData(
                            title = if (refused) null else string(R.string.profile_error_title),
                            message = errorsHelper.errorMessage(error),
                        )
                        _promoViewState.update { it.copy(isLoading = false, errorViewData = errorViewData) }
                    }
                )
        )
    }

    /** Loads again with the data on screen; a failure leaves the data and shows its message. */
    private fun refresh() {
        val shown = _viewState.value as? UserProfileViewState.ShowData ?: return load()
        _viewState.value = shown.onIsPullToRefreshStateChanged(true)
        load()
    }

    private fun load() {
        val userInfo = userApi.getUserInfo(authorization = "Bearer ${authManager.getAuthToken().accessToken}").compose(checkSingleError())
        val cabinet = cabinetApi.getCabinet().compose(checkSingleError())
        subscriptions.add(
            Single.zip(userInfo, userProfileManager.loadProfile(), cabinet) { info, profile, userCabinet ->
                UserProfileViewState.ShowData(
                    userProfile = profile,
                    userProfileViewData = viewDataOf(info, profile),
                    userCabinet = userCabinet,
                    loyaltyBalanceState = LoyaltyProgramInfoState.Null,
                )
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _viewState.value = it },
                    { error ->
                        val shown = _viewState.value as? UserProfileViewState.ShowData
                        if (shown != null) {
                            _viewState.value = shown.onIsPullToRefreshStateChanged(false)
                            _errorMessage.value = ViewModelSingleEvent(errorsHelper.errorMessage(error))
                        } else {
                            _viewState.value = UserProfileViewState.Error(ErrorActionData(errorsHelper.errorMessage(error)))
                        }
                    }
                )
        )
    }

    private fun viewDataOf(info: UserInfo, profile: UserProfile) = UserProfileViewData(
        name = info.fio ?: info.userIdentity.orEmpty(),
        phone = info.phone.orEmpty(),
        email = profile.email.orEmpty(),
    )

    override fun onCleared() {
        subscriptions.dispose()
    }

    /** The codes of the toolbar's actions. */
    object ActionCodes {
        const val LOGOUT = "LOGOUT"
    }
}
