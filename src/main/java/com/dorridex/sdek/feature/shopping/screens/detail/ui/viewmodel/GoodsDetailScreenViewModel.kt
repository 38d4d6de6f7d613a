/*
 * Keeps the goods detail screen's state in two StateFlows. One holds the screen itself: loading,
 * error, widgets and chosen size. The other holds the cart sheet, which updateCartSheet rebuilds
 * from the widgets, the chosen size and the last cart state. The init block subscribes to the
 * cart, loads the goods, and loads the cart for a logged-in user. Any of these may finish first,
 * and updateCartSheet does nothing until widgets exist. UI events arrive through onUiEvent. Cart
 * changes run as Completables whose errors become snackbar messages. Share text and messages are
 * posted as one-shot LiveData events.
 */
package com.dorridex.sdek.feature.shopping.screens.detail.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.CartStateViewData
import com.dorridex.sdek.feature.shopping.common.data.api.formatPrice
import com.dorridex.sdek.feature.shopping.common.elements.counter.ItemCounterStateViewData
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ErrorViewData
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigateAction
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.ShoppingViewModel
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsDetailScreenDestination
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.CartBottomSheetViewstate
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.GoodsDetailUiEvent
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.GoodsDetailViewState
import com.dorridex.sdek.feature.shopping.screens.detail.impl.GoodsDetailRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A goods card: loads the goods of the destination's arguments, keeps the chosen size, and puts
 * the goods (in that size) into the cart, changes their count or removes them. A guest is asked
 * to log in first.
 */
class GoodsDetailScreenViewModel(
    private val repository: GoodsDetailRepository,
    private val cart: ShoppingCartManager,
    private val resources: ResourcesProvider,
    private val errorsHelper: ErrorsHelper,
    savedStateHandle: SavedStateHandle,
) : ShoppingViewModel(cart) {

    /**
     * The navigation arguments read from the handle: the goods id with its option, and the title.
     */
    private val params = GoodsDetailScreenDestination.argsFrom(savedStateHandle)

    /** The title shown while the goods load. */
    val title: String = params.title

    /**
     * The chosen size starts as the option from the arguments, so an entry that already carries an
     * option opens with that size selected.
     */
    private val state = MutableStateFlow(GoodsDetailViewState(selectedSize = params.cartItemId.options))
    val viewState: StateFlow<GoodsDetailViewState> = state

    private val cartSheet = MutableStateFlow(CartBottomSheetViewstate())
    val cartViewState: StateFlow<CartBottomSheetViewstate> = cartSheet

    /**
     * The last cart state, replaced on each emission of cart.cartState; it holds the default until
     * the first one.
     */
    private var cartState = CartStateViewData()
    /**
     * A plain field, not observable; it lasts as long as the view model does.
     */
    private var isCollapsed = true

    private val shareData = MutableLiveData<ViewModelSingleEvent<String>>()

    /** The text to share, posted once per share tap. */
    val share: LiveData<ViewModelSingleEvent<String>> = shareData

    private val messageData = MutableLiveData<ViewModelSingleEvent<String>>()

    /** A message for the snackbar, posted once. */
    val message: LiveData<ViewModelSingleEvent<String>> = messageData

    /**
     * Asks the cart each time it is read, so it follows logins made after the screen opened.
     */
    val isLoggedIn: Boolean get() = cart.isLoggedIn()

    init {
        // Subscribed before load() so that a cart state emitted early is already stored when the
        // widgets arrive.
        disposables.add(cart.cartState.subscribe { cartState = it; updateCartSheet() })
        load()
        // Guests skip the cart load. Its errors are dropped by onErrorComplete, so they show no
        // message.
        if (cart.isLoggedIn()) disposables.add(cart.load().onErrorComplete().subscribe())
    }

    fun load() {
        // Widgets and the chosen size are kept; only loading is set and any earlier error is
        // cleared.
        state.value = state.value.copy(isLoading = true, errorViewData = null)
        // The request runs on the IO scheduler and its results arrive on the main thread, so the
        // state writes and updateCartSheet run there. On failure, the old widgets stay. The screen
        // checks for an error before widgets, so it shows the error anyway.
        disposables.add(
            repository.load(params.cartItemId.goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { widgets ->
                        state.value = state.value.copy(isLoading = false, widgets = widgets)
                        // Needed because the cart state may have arrived before the widgets, when
                        // updateCartSheet returned early.
                        updateCartSheet()
                    },
                    { error ->
                        state.value = state.value.copy(
                            isLoading = false,
                            errorViewData = ErrorViewData(
                                title = resources.getString(R.string.shopping_error_title),
                                message = errorsHelper.errorMessage(error, resources.getString(R.string.shopping_detail_error_default_message)),
                                buttonText = resources.getString(R.string.action_retry),
                            ),
                        )
                    }
                )
        )
    }

    fun isCollapsed(): Boolean = isCollapsed

    /**
     * Only stores the flag; nothing else here reads it apart from isCollapsed().
     */
    fun onCollapseChange(collapsed: Boolean) {
        isCollapsed = collapsed
    }

    fun onUiEvent(event: ShoppingUiEvent) {
        // Events not listed here fall to the else branch and are ignored.
        when (event) {
            is NavigationRequestEvent -> navigate(event)
            is ShoppingUiEvent.Reload -> load()
            // Nothing is shared before the widgets load. trim drops the trailing space when
            // shareUrl is empty, so a title "Cap" with no URL shares "Cap".
            ShoppingUiEvent.Share -> state.value.widgets?.let { shareData.value = ViewModelSingleEvent("${it.title} ${it.shareUrl}".trim()) }
            // Login and OpenImage are posted as app-level actions, not handled by this screen.
            ShoppingUiEvent.Login -> postAction(NavigateAction.Login)
            is ShoppingUiEvent.OpenImage -> postAction(
                NavigateAction.OpenImage(event.images, event.currentPage) {
                    // OpenImage carries this callback; when it is called, it posts the image error
                    // as a snackbar message.
                    messageData.value = ViewModelSingleEvent(resources.getString(R.string.shopping_image_view_error))
                }
            )
            is GoodsDetailUiEvent.SizeSelected -> {
                // The cart sheet is rebuilt right after, so the unavailable text and the counter
                // follow the new size.
                state.value = state.value.copy(selectedSize = event.sizeId)
                updateCartSheet()
            }
            // The add button's event doubles as "go to cart": while the goods in this size are in
            // the cart, it navigates instead of adding.
            GoodsDetailUiEvent.AddToCart -> if (cartSheet.value.isInCart) {
                navigate(NavigationRequestEvent.GoToCartEvent)
            } else {
                // Adding sets the count of the current goods and size to 1.
                change(cart.setCount(currentItemId(), 1))
            }
            is GoodsDetailUiEvent.ChangeCount -> change(cart.setCount(currentItemId(), event.count))
            // Deletes only the entry for the current goods and size.
            GoodsDetailUiEvent.DeleteFromCart -> change(cart.delete(listOf(currentItemId())))
            else -> Unit
        }
    }

    /**
     * The cart id pairs the goods id with the chosen size, so each size is its own cart entry.
     * Before a size is chosen, the option is null.
     */
    private fun currentItemId() = ShoppingCartItemId(goodsId = params.cartItemId.goodsId, options = state.value.selectedSize)

    private fun change(call: Completable) {
        // Success needs no handling here, because the sheet changes only when cart.cartState
        // emits. A failure posts its message from errorsHelper, with no default text given.
        disposables.add(call.subscribe({}, { messageData.value = ViewModelSingleEvent(errorsHelper.errorMessage(it)) }))
    }

    /**
     * The cart sheet from the goods and the cart: unavailable when the chosen size is out of
     * stock, else the price and, when the goods in this size are in the cart, their count.
     */
    private fun updateCartSheet() {
        // Does nothing until the goods have loaded.
        val widgets = state.value.widgets ?: return
        val id = currentItemId()
        // Matched on the whole id, goods and option together. A null cart or null items means the
        // goods are not in the cart.
        val item = cartState.cart?.items?.firstOrNull { it.id == id }
        // Found by the chosen option. With no size chosen, or no sizes at all, size is null and
        // the goods count as available. Only a matched size with available = false shows the
        // unavailable text.
        val size = widgets.size.sizes.firstOrNull { it.id == id.options }
        // The cart's loading flag always overrides the counter's own loading flag. When the goods
        // are not in the cart, a fresh counter carries that flag, and it disables the add button.
        cartSheet.value = CartBottomSheetViewstate(
            price = formatPrice(widgets.price),
            discountPrice = widgets.rawPrice?.let(::formatPrice).orEmpty(),
            unavailableText = resources.getString(R.string.shopping_cart_unavailable).takeIf { size?.available == false },
            isInCart = item != null,
            counter = item?.counter?.copy(isLoading = cartState.isLoading) ?: ItemCounterStateViewData(isLoading = cartState.isLoading),
        )
    }

    /** Makes the view model with the handle of its back stack entry. */
    fun interface Factory {
        /**
         * Builds the view model from the back stack entry's handle, where its navigation arguments
         * are read.
         */
        fun create(savedStateHandle: SavedStateHandle): GoodsDetailScreenViewModel
    }
}
