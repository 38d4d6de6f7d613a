/*
 * Keeps the tracking tab's state and turns user input into loads, repository writes and single
 * events. A reload zips the stored orders with the status dictionary, builds one card per order
 * (by the third-party factory or inline for the delivery service), and stores them with the
 * refresh flag in ordersData. Any change of ordersData or of the message visibility stream goes
 * through publish, which rebuilds the orders view state with the current login state. The shop
 * list is driven by its use case, which this view model starts with itself as the output, so the
 * use case writes the shop state and shop navigation back here.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.ui.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusType
import com.dorridex.sdek.core.utils.formatters.DateTimeFormat
import com.dorridex.sdek.core.utils.setSingleEvent
import com.dorridex.sdek.feature.order.cdek.shortorder.domain.model.OrderShort
import com.dorridex.sdek.feature.order.cdek.track.domain.repository.TrackOrdersRepository
import com.dorridex.sdek.feature.order.common.orderstatus.domain.model.OrderStatusViewData
import com.dorridex.sdek.feature.order.common.orderstatus.domain.repository.StatusesRepository
import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersEvent
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersNavigateAction
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersViewStateSnapshot
import com.dorridex.sdek.feature.order.shopping.v1.domain.usecase.TrackShoppingOrdersUseCaseContract
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.feature.order.tracking.R
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersNavigateAction
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersUserMessageState
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersViewEvent
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.ViewMode
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrderViewData
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrdersViewData
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.factory.ThirdPartyOrderViewDataFactory
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewstate.OrdersViewState
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewstate.OrdersViewStateFactory
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.repository.TrackOrdersUserMessageRepository
import com.obmeza.sdek.feature.order.thirdparty.track.domain.model.ThirdPartyOrderData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * The tracking tab: the stored orders with their statuses from the dictionary, the closable
 * messages, and (in [ViewMode.ShoppingOrders]) the user's shop orders through their use case.
 * State goes to the screen as Compose state, navigation and copy requests as single events.
 */
class TrackOrdersViewModel internal constructor(
    private val ordersRepository: TrackOrdersRepository,
    private val statusesRepository: StatusesRepository,
    private val userMessageRepository: TrackOrdersUserMessageRepository,
    private val ordersViewStateFactory: OrdersViewStateFactory,
    private val thirdPartyOrderViewDataFactory: ThirdPartyOrderViewDataFactory,
    private val shoppingOrdersUseCase: TrackShoppingOrdersUseCaseContract.Input,
    private val authManager: AuthManager,
    private val errorsHelper: ErrorsHelper,
    private val resourcesProvider: ResourcesProvider,
) : ViewModel(), TrackShoppingOrdersUseCaseContract.Output {

    /**
     * Holds OrdersViewState.NULL until the first publish, which comes from the message stream in
     * init or from a reload.
     */
    private val _ordersViewState: MutableState<OrdersViewState> = mutableStateOf(OrdersViewState.NULL)
    internal val ordersViewState: State<OrdersViewState> = _ordersViewState

    /**
     * The screen starts on the delivery service's orders; the shop orders load only once
     * setViewMode or reload asks for them.
     */
    private val _viewMode = mutableStateOf(ViewMode.CdekOrders)
    val viewMode: State<ViewMode> = _viewMode

    /**
     * Written only by the shop use case through setViewState.
     */
    private val _shoppingViewState = mutableStateOf(ShoppingOrdersViewStateSnapshot.NULL)
    val shoppingViewState: State<ShoppingOrdersViewStateSnapshot> = _shoppingViewState

    /** The last load's error, shown above the list; empty when it succeeded. */
    private val _errorText = mutableStateOf("")
    val errorText: State<String> = _errorText

    /**
     * Each navigation goes out through setSingleEvent; the shop list's navigation has its own
     * stream.
     */
    private val _navigateAction = MutableLiveData<ViewModelSingleEvent<TrackOrdersNavigateAction>>()
    internal val navigateAction: LiveData<ViewModelSingleEvent<TrackOrdersNavigateAction>> = _navigateAction

    private val _shoppingNavigateAction = MutableLiveData<ViewModelSingleEvent<ShoppingOrdersNavigateAction>>()
    val shoppingNavigateAction: LiveData<ViewModelSingleEvent<ShoppingOrdersNavigateAction>> = _shoppingNavigateAction

    /** An order number to copy to the clipboard. */
    private val _copyOrderNumber = MutableLiveData<ViewModelSingleEvent<String>>()
    val copyOrderNumber: LiveData<ViewModelSingleEvent<String>> = _copyOrderNumber

    /** An order number entered on the screen, to find through the find-order screen. */
    private val _findOrder = MutableLiveData<ViewModelSingleEvent<String>>()
    val findOrder: LiveData<ViewModelSingleEvent<String>> = _findOrder

    /**
     * Both messages start hidden, so none shows until the repository's first emission.
     */
    private var userMessageState = TrackOrdersUserMessageState(
        isNotAuthUserMessageVisible = false,
        isLoggedInUserMessageVisible = false
    )
    /**
     * The last built cards and the refresh flag; publish reads it, and reload and its callbacks
     * replace it on the main thread.
     */
    private var ordersData = OrdersViewData(isUpdateIndicatorVisible = false, orders = emptyList())
    /**
     * Holds the message subscription, the message-closing calls and the deletions; all are
     * disposed together in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * A reload is tracked on its own so that a new reload can cancel it without touching the other
     * subscriptions; it starts disposed, so the first reload's dispose call does nothing.
     */
    private var loadDisposable: Disposable = Disposable.disposed()

    init {
        // Passing this as the use case's output is what lets it call setViewState and navigateTo;
        // this must happen before any load call below.
        shoppingOrdersUseCase.init(this)
        // Observed on the main thread because the callback writes Compose state and shares
        // userMessageState and ordersData with the reload callbacks.
        disposables.add(
            userMessageRepository.getUserMessageVisibilityState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    userMessageState = state
                    // Every message state change republishes, with the cards unchanged.
                    publish()
                }
        )
    }

    /** Switches the list shown; the shop orders load when they are first shown. */
    fun setViewMode(viewMode: ViewMode) {
        _viewMode.value = viewMode
        // force = false lets the shop use case reuse what it already has; the switch happens
        // first, so the list shows the use case's current state at once.
        if (viewMode == ViewMode.ShoppingOrders) shoppingOrdersUseCase.load(force = false)
    }

    /**
     * Loads the stored orders and the status dictionary again (and the shop orders when they are
     * shown; [force] skips their cache).
     */
    fun reload(force: Boolean) {
        // Asks the repository to emit its stored state again, which reaches the subscription in
        // init and republishes with fresh message flags.
        userMessageRepository.updateState()
        // The shop orders reload only while their tab is shown, passing force through.
        if (_viewMode.value == ViewMode.ShoppingOrders) shoppingOrdersUseCase.load(force)
        // Cancelling the previous load means an older, slower result can never overwrite a newer
        // one.
        loadDisposable.dispose()
        // The indicator turns on at once while the old cards stay visible until the new ones
        // arrive.
        ordersData = ordersData.copy(isUpdateIndicatorVisible = true)
        publish()
        // zip waits for both the stored orders and the dictionary and fails if either fails; the
        // work runs on the io scheduler and the result lands on the main thread.
        loadDisposable = Single.zip(
            ordersRepository.loadStoredOrders(),
            statusesRepository.getOrderStatusMap()
        ) { result, statuses -> result.orders.map { createViewData(it, statuses) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { orders ->
                    _errorText.value = ""
                    // A successful load replaces all cards and hides the indicator; the error text
                    // was cleared just before.
                    ordersData = OrdersViewData(isUpdateIndicatorVisible = false, orders = orders)
                    publish()
                },
                { error ->
                    Timber.w(error)
                    // A failed load keeps the previous cards, hides the indicator and shows the
                    // helper's message above the list.
                    _errorText.value = errorsHelper.errorMessage(error)
                    ordersData = ordersData.copy(isUpdateIndicatorVisible = false)
                    publish()
                }
            )
    }

    fun onEvent(event: TrackOrdersViewEvent) {
        // A DeleteOrder deletes by tracking number and then reloads without force; a failed delete
        // is only logged and the list stays as it is.
        when (event) {
            // A pull to refresh forces the reload, so the shop use case is asked to skip its cache
            // too.
            TrackOrdersViewEvent.ReloadData -> reload(force = true)
            // Closing does not publish here; the message hides only when the repository's state
            // stream emits the closed state.
            TrackOrdersViewEvent.CloseAuthByPhoneUserMessage -> close(userMessageRepository.closeAuthUserMessage())
            TrackOrdersViewEvent.CloseNotAuthUserMessage -> close(userMessageRepository.closeNotAuthUserMessage())
            is TrackOrdersViewEvent.OrderSelected -> navigate(
                TrackOrdersNavigateAction.OpenOrderDetail(event.orderId, event.trackingNumber, event.orderInfoProvider)
            )
            is TrackOrdersViewEvent.ShoppingGoodsSelected -> navigate(
                TrackOrdersNavigateAction.ShowShoppingGoodsDetail(event.id, event.title)
            )
            // Login, like ShowShopping below, leaves this screen through the navigation stream
            // rather than changing state here.
            TrackOrdersViewEvent.Login -> navigate(TrackOrdersNavigateAction.Login)
            is TrackOrdersViewEvent.CopyOrderNumber -> _copyOrderNumber.setSingleEvent(event.orderNumber)
            // ShowShopping navigates; it does not switch the view mode of this screen.
            TrackOrdersViewEvent.ShowShopping -> navigate(TrackOrdersNavigateAction.ShowShopping)
            is TrackOrdersViewEvent.DeleteOrder -> disposables.add(
                ordersRepository.deleteOrder(event.trackingNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ reload(force = false) }, Timber::w)
            )
        }
    }

    /** Events of the shop orders list go to their use case. */
    fun onShoppingEvent(event: ShoppingOrdersEvent) = shoppingOrdersUseCase.onEvent(event)

    /** A number entered on the screen is looked up through the find-order screen. */
    fun onFindOrder(orderNumber: String) {
        // A blank entry is ignored and the rest is trimmed, so "  123 " is sent as "123" and "   "
        // sends nothing.
        if (orderNumber.isNotBlank()) _findOrder.setSingleEvent(orderNumber.trim())
    }

    /**
     * Called by the shop use case as its output whenever the shop list's state changes.
     */
    override fun setViewState(viewState: ShoppingOrdersViewStateSnapshot) {
        _shoppingViewState.value = viewState
    }

    override fun navigateTo(action: ShoppingOrdersNavigateAction) = _shoppingNavigateAction.setSingleEvent(action)

    /**
     * The current load is disposed first, then every other subscription, then the shop use case is
     * cleared before the base class runs.
     */
    override fun onCleared() {
        loadDisposable.dispose()
        disposables.dispose()
        shoppingOrdersUseCase.clear()
        super.onCleared()
    }

    /**
     * A failed close is only logged, so the message stays visible.
     */
    private fun close(closing: io.reactivex.rxjava3.core.Completable) {
        disposables.add(closing.subscribeOn(Schedulers.io()).subscribe({}, Timber::w))
    }

    private fun navigate(action: TrackOrdersNavigateAction) = _navigateAction.setSingleEvent(action)

    /**
     * The login state is read at each publish, so the guest and logged-in message flags follow
     * login only as of the last message-state change or load.
     */
    private fun publish() {
        _ordersViewState.value = ordersViewStateFactory.createViewState(
            userMessageState = userMessageState,
            isLoggedIn = authManager.isV2Authorized(),
            ordersData = ordersData
        )
    }

    /**
     * Called for each stored order inside the zip, with the same status map for every order.
     */
    private fun createViewData(order: OrderShort, statuses: Map<String, OrderStatusType>): OrderViewData =
        when (order.orderInfoProvider) {
            // The stored order's fields are copied into the third-party model and the factory
            // builds the card, including its status and date text.
            OrderInfoProvider.ThirdParty -> thirdPartyOrderViewDataFactory.createViewData(
                orderData = ThirdPartyOrderData(
                    id = order.id,
                    trackingNumber = order.trackingNumber,
                    statusCode = order.statusCode,
                    fromTo = order.fromTo,
                    plannedDeliveryDate = order.plannedDeliveryDate,
                    deliveryServiceName = order.deliveryServiceName,
                    deliveryServiceLogo = order.deliveryServiceLogo
                ),
                orderStatusMap = statuses
            )
            // A missing route becomes an empty string, and a missing planned date leaves the date
            // text null.
            OrderInfoProvider.Cdek -> OrderViewData.CdekOrderViewData(
                id = order.id,
                trackingNumber = order.trackingNumber,
                orderStatusViewData = OrderStatusViewData.create(order.statusCode, statuses),
                customTitle = order.customTitle,
                fromTo = order.fromTo.orEmpty(),
                plannedDeliveryDateText = order.plannedDeliveryDate?.let {
                    // The date text is the label string, one space, then the date in short style.
                    resourcesProvider.getString(R.string.tracking_planned_delivery_date) + " " +
                        DateTimeFormat.LocalDateValue.shortStyle(it)
                },
                safeDeal = order.safeDeal
            )
        }
}
