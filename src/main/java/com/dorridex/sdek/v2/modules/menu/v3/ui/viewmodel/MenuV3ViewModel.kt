package com.dorridex.sdek.v2.modules.menu.v3.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.features.api.user.UserInfoManager
import com.dorridex.sdek.features.api.user.domain.model.UserInfo
import com.dorridex.sdek.features.api.user.domain.model.UserType
import com.dorridex.sdek.v2.modules.loyaltylevels.data.UserLoyaltyLevelApi
import com.dorridex.sdek.v2.modules.menu.common.domain.model.UserInfoState
import com.dorridex.sdek.v2.modules.menu.common.domain.model.UserInfoViewState
import com.dorridex.sdek.v2.modules.menu.v3.ui.compose.menublock.MenuV3ItemCode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * The menu tab: the user header from [userInfoManager] (a guest gets none) with the icon of the
 * user's loyalty level from [loyaltyLevelApi], the entries the user can open, and the entry the user
 * tapped, handed to the fragment once.
 */
class MenuV3ViewModel(
    private val userInfoManager: UserInfoManager,
    private val authManager: AuthManager,
    private val loyaltyLevelApi: UserLoyaltyLevelApi,
    private val isDebugEnabled: Boolean,
) : ViewModel() {

    private val _userInfoViewState = MutableLiveData(UserInfoViewState(userInfoState = initialState()))
    val userInfoViewState: LiveData<UserInfoViewState> = _userInfoViewState

    private val _openItem = MutableLiveData<ViewModelSingleEvent<MenuV3ItemCode>>()
    val openItem: LiveData<ViewModelSingleEvent<MenuV3ItemCode>> = _openItem

    private val subscriptions = CompositeDisposable()

    init {
        subscriptions.add(userInfoManager.userInfo.observeOn(AndroidSchedulers.mainThread()).subscribe { userInfo ->
            _userInfoViewState.value = UserInfoViewState(
                userInfoState = UserInfoState.ShowData(userInfo),
                loyaltyLevelAvatarUri = _userInfoViewState.value?.loyaltyLevelAvatarUri,
            )
            loadLoyaltyLevelIcon()
        })
        subscriptions.add(userInfoManager.loadErrors.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The last known info stays on screen; without one, the header shows "no data".
            val userInfo = userInfoManager.userInfo.value ?: UserInfo(UserType.FIZ, null, null, null)
            _userInfoViewState.value = UserInfoViewState(userInfoState = UserInfoState.Error(userInfo))
        })
    }

    /**
     * The entries of the menu: a guest may log in (a user's header opens the profile; a user asks for an
     * ID), notifications and contacts; debug builds add the test screens and the UI-kit catalog.
     */
    fun items(): List<MenuV3ItemCode> =
        listOfNotNull(
            MenuV3ItemCode.LogIn.takeIf { authManager.getAuthToken().isEmpty },
            MenuV3ItemCode.AboutApp,
            MenuV3ItemCode.GetCdekID.takeIf { !authManager.getAuthToken().isEmpty },
            MenuV3ItemCode.ShowLoyaltyProgram.takeIf { !authManager.getAuthToken().isEmpty },
            MenuV3ItemCode.NotificationList,
            MenuV3ItemCode.Contacts,
            MenuV3ItemCode.TestMenuItem.takeIf { isDebugEnabled },
            MenuV3ItemCode.CompomnentsCatalog.takeIf { isDebugEnabled },
            MenuV3ItemCode.ShadowsConfigActivity.takeIf { isDebugEnabled },
            MenuV3ItemCode.AppiumTestMenuItem.takeIf { isDebugEnabled },
        )

    /** Loads the user's info again, as when the tab is shown. */
    fun refresh() {
        _userInfoViewState.value = UserInfoViewState(userInfoState = initialState())
        userInfoManager.loadAsync(silent = false)
    }

    /** The icon of the user's level beside the header; a user outside the programme has none. */
    private fun loadLoyaltyLevelIcon() {
        subscriptions.add(
            loyaltyLevelApi.getUserLoyaltyLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { level -> _userInfoViewState.value = _userInfoViewState.value?.copy(loyaltyLevelAvatarUri = level.imageUrl) },
                    { Timber.w(it, "No loyalty level for the header") },
                )
        )
    }

    fun onItemClick(code: MenuV3ItemCode) {
        _openItem.value = ViewModelSingleEvent(code)
    }

    private fun initialState(): UserInfoState =
        if (authManager.getAuthToken().isEmpty) UserInfoState.Guest else UserInfoState.Loading

    override fun onCleared() {
        subscriptions.dispose()
    }
}
