package com.dorridex.sdek.feature.shopping.common.elements.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager
import com.dorridex.sdek.feature.shopping.common.elements.navigation.processor.DirectionRequest
import com.dorridex.sdek.feature.shopping.common.elements.navigation.processor.NavigationRequestEventProcessor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * What the shopping screens' view models share: the navigation requests and app actions they
 * post once each, and the cart's emptiness for the top bar's cart icon.
 */
abstract class ShoppingViewModel(private val cart: ShoppingCartManager) : ViewModel() {
    protected val disposables = CompositeDisposable()

    private val navigationData = MutableLiveData<ViewModelSingleEvent<DirectionRequest>>()
    val navigation: LiveData<ViewModelSingleEvent<DirectionRequest>> = navigationData

    private val navigateActionData = MutableLiveData<ViewModelSingleEvent<NavigateAction>>()
    val navigateAction: LiveData<ViewModelSingleEvent<NavigateAction>> = navigateActionData

    val cartIsEmpty: Observable<Boolean> get() = cart.cartIsEmpty

    /** Posts the navigation that [event] asks for. */
    fun navigate(event: NavigationRequestEvent) {
        navigationData.value = ViewModelSingleEvent(NavigationRequestEventProcessor.createDirection(event))
    }

    /** Hands [action] to the shop's host. */
    fun postAction(action: NavigateAction) {
        navigateActionData.value = ViewModelSingleEvent(action)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
