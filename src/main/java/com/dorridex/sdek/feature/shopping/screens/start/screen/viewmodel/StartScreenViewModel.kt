/*
 * Mirrors the start screen's use case into a state flow for the UI and routes screen events. On
 * creation it subscribes to the use case's view state, asks it to load, and loads the cart when
 * the user is logged in. Navigation requests and brand taps go to the inherited navigate, and
 * reloads go back to the use case. Subscriptions are kept in the inherited disposables, and
 * clearing the view model also clears the use case.
 */
package com.dorridex.sdek.feature.shopping.screens.start.screen.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.ShoppingViewModel
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.usecase.StartScreenUseCase
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.usecase.StartScreenViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The start screen: loads the layout and its blocks on creation, turns block taps into navigation.
 */
class StartScreenViewModel(
    private val useCase: StartScreenUseCase,
    cart: ShoppingCartManager,
    @Suppress("unused") private val savedStateHandle: SavedStateHandle,
) : ShoppingViewModel(cart) {

    private val state = MutableStateFlow(StartScreenViewState())
    val viewState: StateFlow<StartScreenViewState> = state

    init {
        // Subscribed before the load call below, so the states that load emits reach state.
        disposables.add(useCase.viewState.subscribe { state.value = it })
        useCase.load(isPullToRefresh = false)
        // onErrorComplete turns a failed cart load into completion, so no error reaches this
        // subscriber.
        if (cart.isLoggedIn()) disposables.add(cart.load().onErrorComplete().subscribe())
    }

    fun onUiEvent(event: ShoppingUiEvent) {
        when (event) {
            is NavigationRequestEvent -> navigate(event)
            is ShoppingUiEvent.OnBrandClick -> navigate(
                NavigationRequestEvent.GoToGoodsList(loadDataUrl = event.brand.dataUrl, title = event.brand.name)
            )
            is ShoppingUiEvent.Reload -> useCase.load(isPullToRefresh = event.isPullToRefreshRequested)
            else -> Unit
        }
    }

    override fun onCleared() {
        super.onCleared()
        useCase.clear()
    }

    /** Makes the view model with the handle of its back stack entry. */
    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): StartScreenViewModel
    }
}
