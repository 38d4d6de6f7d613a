/*
 * Holds the loyalty level screen's state: it starts as Loading, loads once on creation, and on a
 * pull-refresh or a retry loads again. Only one request lives at a time. A newer load disposes the
 * older one, so a late answer cannot overwrite a newer state. Results are written on the main
 * thread.
 */
package com.dorridex.sdek.v2.modules.loyaltylevels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.v2.modules.loyaltylevels.domain.model.UserLoyaltyLevel
import com.dorridex.sdek.v2.modules.loyaltylevels.domain.model.UserLoyaltyLevelViewState
import com.dorridex.sdek.v2.modules.loyaltylevels.ui.UserLoyaltyLevelUiEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The user's loyalty level from [loadLevel]: loading, then the level or the error; a refresh keeps
 * the level on screen, and a failed one leaves it there. Each failure's message goes out once.
 */
class UserLoyaltyLevelViewModel(
    private val loadLevel: () -> Single<UserLoyaltyLevel>,
    private val errorsHelper: ErrorsHelper,
) : ViewModel() {

    /**
     * The state starts as Loading, so the first frame never sees a null state.
     */
    private val _viewState = MutableLiveData<UserLoyaltyLevelViewState>(UserLoyaltyLevelViewState.Loading)
    val viewState: LiveData<UserLoyaltyLevelViewState> = _viewState

    private val _errorMessage = MutableLiveData<ViewModelSingleEvent<String>>()
    val errorMessage: LiveData<ViewModelSingleEvent<String>> = _errorMessage

    /**
     * This is the request in flight. It is replaced on each load and disposed in onCleared.
     */
    private var request: Disposable? = null

    init {
        load()
    }

    fun onUiEvent(event: UserLoyaltyLevelUiEvent) {
        when (event) {
            // A refresh runs only while data shows; during Loading or Error the event is ignored,
            // and the error's retry is the only way out of Error.
            UserLoyaltyLevelUiEvent.OnRefresh -> (_viewState.value as? UserLoyaltyLevelViewState.ShowData)?.let {
                // The flag is set before load(), so the indicator shows at once over the old
                // level.
                _viewState.value = it.copy(isPullRefreshVisible = true)
                load()
            }
            UserLoyaltyLevelUiEvent.OnRetryClick -> {
                // A retry drops to Loading, unlike a refresh, which keeps what was shown.
                _viewState.value = UserLoyaltyLevelViewState.Loading
                load()
            }
            else -> Unit
        }
    }

    private fun load() {
        request?.dispose()
        request = loadLevel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { level -> _viewState.value = UserLoyaltyLevelViewState.ShowData(level) },
                { error ->
                    val shown = _viewState.value as? UserLoyaltyLevelViewState.ShowData
                    // If data was showing, it stays with the indicator off; otherwise the screen
                    // shows Error. A failed refresh therefore keeps the old level.
                    _viewState.value = shown?.copy(isPullRefreshVisible = false) ?: UserLoyaltyLevelViewState.Error
                    // Each failure sends a new single event, so the same text shows again on the
                    // next failure, but only once per failure.
                    _errorMessage.value = ViewModelSingleEvent(errorsHelper.errorMessage(error))
                },
            )
    }

    override fun onCleared() {
        request?.dispose()
    }
}
