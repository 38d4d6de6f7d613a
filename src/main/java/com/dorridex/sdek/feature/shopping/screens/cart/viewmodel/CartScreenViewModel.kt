package com.dorridex.sdek.feature.shopping.screens.cart.viewmodel

import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.SavedStateHandle
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ErrorViewData
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigateAction
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.ShoppingViewModel
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.cart.domain.model.CartScreenUiEvent
import com.dorridex.sdek.feature.shopping.screens.cart.domain.model.CartScreenViewStateSnapshot
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * The cart screen: the user's cart (a guest is asked to log in), its counts and deletes, and the
 * way to the checkout. The cart is loaded again each time the screen is resumed.
 */
class CartScreenViewModel(
    private val cart: ShoppingCartManager,
    private val resources: ResourcesProvider,
    private val errorsHelper: ErrorsHelper,
    @Suppress("unused") private val savedStateHandle: SavedStateHandle,
) : ShoppingViewModel(cart) {

    private val state = MutableStateFlow(CartScreenViewStateSnapshot())
    val viewState: StateFlow<CartScreenViewStateSnapshot> = state

    private val loggedIn = MutableStateFlow(cart.isLoggedIn())
    val isLoggedIn: StateFlow<Boolean> = loggedIn

    private var collapsed = true

    /** Shows the screen's messages and reports what the user sees. */
    val analyticsObserver = CartScreenAnalyticsObserver()

    init {
        disposables.add(cart.cartState.subscribe { cartState -> state.value = state.value.copy(cartStateViewData = cartState) })
    }

    fun onResume() {
        loggedIn.value = cart.isLoggedIn()
        if (loggedIn.value) load()
    }

    /**
     * Loads the cart; [userInitiated] (the error screen's retry) and [needWarning] (a pull to
     * refresh) show the refresh indicator.
     */
    fun load(userInitiated: Boolean = false, needWarning: Boolean = false) {
        state.value = state.value.copy(isUpdateIndicatorVisible = userInitiated || needWarning, errorViewData = null)
        run(cart.load(), onError = { error ->
            state.value = state.value.copy(
                errorViewData = ErrorViewData(
                    title = resources.getString(R.string.shopping_error_title),
                    message = errorsHelper.errorMessage(error, resources.getString(R.string.shopping_cart_error_default_message)),
                    buttonText = resources.getString(R.string.action_retry),
                ),
                snackbarMessage = if (state.value.cartStateViewData.cartIsEmpty) null else errorsHelper.errorMessage(error),
            )
        })
    }

    fun onUiEvent(event: ShoppingUiEvent) {
        when (event) {
            is NavigationRequestEvent -> navigate(event)
            CartScreenUiEvent.Checkout -> postAction(NavigateAction.OpenCheckout)
            CartScreenUiEvent.DeleteUnavailable -> delete(
                state.value.cartStateViewData.cart?.items.orEmpty().filter { it.isOutOfStock() }.map { it.id }
            )
            is CartScreenUiEvent.Delete -> delete(listOf(event.id))
            is CartScreenUiEvent.ChangeCount -> {
                state.value = state.value.copy(id = event.id)
                run(cart.setCount(event.id, event.count))
            }
            is CartScreenUiEvent.OpenGoods -> navigate(NavigationRequestEvent.GoToGoodsDetail(event.id, event.title))
            is ShoppingUiEvent.Reload -> load(userInitiated = true)
            else -> Unit
        }
    }

    private fun delete(ids: List<ShoppingCartItemId>) {
        state.value = state.value.copy(isDeleteLoading = true, id = ids.singleOrNull())
        run(cart.delete(ids))
    }

    private fun run(call: Completable, onError: (Throwable) -> Unit = { error ->
        state.value = state.value.copy(snackbarMessage = errorsHelper.errorMessage(error))
    }) {
        disposables.add(
            call.doFinally {
                state.value = state.value.copy(id = null, isDeleteLoading = false, isUpdateIndicatorVisible = false)
            }.subscribe({}, onError)
        )
    }

    fun loginButtonClickedEvent() = Timber.tag("ShoppingAnalytics").i("cart_login_click")

    fun openLogin() = postAction(NavigateAction.Login)

    fun goCategories() = navigate(NavigationRequestEvent.GoToRootCatalog)

    fun isCollapsed(): Boolean = collapsed

    fun cartCollapseAction() {
        collapsed = true
    }

    fun cartExpandAction() {
        collapsed = false
    }

    /** The snackbar showed the message: it is not shown again. */
    fun onSnackbarShown() {
        state.value = state.value.copy(snackbarMessage = null)
    }

    /** Makes the view model with the handle of its back stack entry. */
    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): CartScreenViewModel
    }
}

/** Shows the cart screen's messages in the snackbar, once each. */
class CartScreenAnalyticsObserver {
    suspend fun cartScreenEffects(
        snapshot: CartScreenViewStateSnapshot,
        cartIsEmpty: Boolean,
        snackBarHostState: SnackbarHostState,
        viewModel: CartScreenViewModel,
    ) {
        val message = snapshot.snackbarMessage ?: return
        Timber.tag("ShoppingAnalytics").i("cart_message empty=$cartIsEmpty")
        viewModel.onSnackbarShown()
        snackBarHostState.showSnackbar(message)
    }
}
