/*
 * Holds the bonuses screen's state for the Compose UI. It implements the use case's Output, so the
 * burn list's states and error messages arrive through those callbacks into LiveData. Burn events
 * from the screen go to the use case, the three buttons become one-time navigation requests for
 * the activity, and history events are only logged. The use case is started on creation and
 * cleared with the view model.
 */
package com.dorridex.sdek.v2.modules.loyaltyprogram.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationViewState
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.model.BonusNavigationRequest
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.model.BonusUiEvent
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.usecase.BonusBurnUCContract
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnForecastViewItem
import timber.log.Timber

/**
 * The bonuses screen: the burn forecast list from [bonusBurn], its one-time error messages, and
 * the screen's buttons turned into navigation requests (the rules at [rulesUrl]) for the host.
 */
internal class BonusViewModel(
    private val bonusBurn: BonusBurnUCContract.Input,
    private val rulesUrl: String,
) : ViewModel(), BonusBurnUCContract.Output {

    /**
     * The state starts as loading, so the list shows the loading text before the first result.
     */
    private val _burnViewState = MutableLiveData(PaginationViewState.createLoading<BonusBurnForecastViewItem>())
    val burnViewState: LiveData<PaginationViewState<BonusBurnForecastViewItem>> = _burnViewState

    private val _errorMessage = MutableLiveData<ViewModelSingleEvent<String>>()
    val errorMessage: LiveData<ViewModelSingleEvent<String>> = _errorMessage

    private val _navigation = MutableLiveData<ViewModelSingleEvent<BonusNavigationRequest>>()
    val navigation: LiveData<ViewModelSingleEvent<BonusNavigationRequest>> = _navigation

    init {
        // This must run after the LiveData fields above are created, because the use case may call
        // back into them from init. Kotlin initialises the properties in order before this block.
        bonusBurn.init(this)
    }

    fun onUiEvent(event: BonusUiEvent) {
        when (event) {
            is BonusUiEvent.Burn -> bonusBurn.onEvent(event)
            // Only the rules request carries a URL, the one given to this view model.
            BonusUiEvent.Action.ShowRules -> _navigation.value = ViewModelSingleEvent(BonusNavigationRequest.ShowRules(rulesUrl))
            BonusUiEvent.Action.ShowWhyBurn -> _navigation.value = ViewModelSingleEvent(BonusNavigationRequest.ShowWhyBurn)
            BonusUiEvent.Action.OpenChat -> _navigation.value = ViewModelSingleEvent(BonusNavigationRequest.OpenChat)
            is BonusUiEvent.History -> Timber.d("bonuses: no history list in this screen: $event")
        }
    }

    override fun setBonusBurnForecastViewState(viewState: PaginationViewState<BonusBurnForecastViewItem>) {
        // States arrive on the main thread, so they are set directly with value and not postValue.
        _burnViewState.value = viewState
    }

    override fun showErrorMessage(message: String) {
        // Each message is wrapped in a new single event, so the screen shows it once.
        _errorMessage.value = ViewModelSingleEvent(message)
    }

    override fun onCleared() {
        // Clearing the use case lets it dispose its running page request when the screen is gone
        // for good.
        bonusBurn.clear()
    }
}
