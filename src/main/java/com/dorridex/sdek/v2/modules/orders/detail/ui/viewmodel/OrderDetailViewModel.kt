/*
 * Owns the order detail screen's state and drives its widgets. On creation it starts every widget
 * and loads the order. Each result passes through publishOrderState into orderState and to every
 * widget as UseCaseData. Widgets read their lasting state through widgetState, send view states
 * through output into widgetViewStates for the screen, and hear each other's events through
 * onEvent. onOrderAction runs reload, rename, the rating form and cash on delivery calls on the io
 * scheduler, with results on the main thread. It forwards other actions to actions and sends their
 * errors to messages. All subscriptions are disposed in onCleared.
 */
package com.dorridex.sdek.v2.modules.orders.detail.ui.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.domain.employeeevaluation.EvaluationForm
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.dagger.common.AppComponent
import com.dorridex.sdek.v2.modules.orders.detail.data.OrderDetailRepository
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.CashOnDeliveryPaymentStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.LoadingEvaluationCompleted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.LoadingEvaluationStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameCompleted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions.OrderAction
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.BaseWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo.DemoWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo.DemoWidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation.EvaluationWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation.EvaluationWidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.message.MessageWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.message.MessageWidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name.NameWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name.NameWidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata.OrderDataState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata.OrderDataWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment.PaymentWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment.PaymentWidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz.SendReceivePvzWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz.SendReceivePvzWidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery.CashOnDeliveryWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery.CashOnDeliveryWidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.TracingWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.TracingWidgetState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The order detail screen: loads the order [orderNumber], hands it to every widget and passes the
 * widgets' events between them. Widget states live here, so they outlive reloads. Actions that
 * leave the screen go to [actions] for the activity.
 */
class OrderDetailViewModel(
    private val orderNumber: String,
    private val repository: OrderDetailRepository,
    appComponent: AppComponent,
    resourcesProvider: ResourcesProvider
) : ViewModel(), Widget.DataSource {

    /**
     * Built once per view model and keyed by the same codes the widgets are given, so widgetState
     * finds each widget's state. widgetOrder sets where the screen draws the widget.
     */
    private val states: Map<String, WidgetState<*>> = listOf(
        NAME to NameWidgetState(widgetOrder = 0),
        DEMO to DemoWidgetState(widgetOrder = 1),
        ORDER_DATA to OrderDataState(widgetOrder = 2),
        MESSAGE to MessageWidgetState(widgetOrder = 3),
        SEND_RECEIVE_PVZ to SendReceivePvzWidgetState(widgetOrder = 4),
        PAYMENT to PaymentWidgetState(widgetOrder = 5),
        EVALUATION to EvaluationWidgetState(widgetOrder = 6),
        CASH_ON_DELIVERY to CashOnDeliveryWidgetState(widgetOrder = 7),
        TRACING to TracingWidgetState(widgetOrder = 8)
    ).toMap()

    /** Each widget's latest view state, by widget code. */
    val widgetViewStates = mutableStateMapOf<String, WidgetViewState>()

    /**
     * Starts as Loading and is written only through publishOrderState, so the screen and the
     * widgets always see the same value.
     */
    var orderState by mutableStateOf<TheResultState<Order>>(TheResultState.Loading)
        private set

    /** Set while a pull-to-refresh reload runs. */
    var isRefreshing by mutableStateOf(false)
        /**
         * Only load sets it: true when a pull-to-refresh load starts, false for any other load and
         * again in doFinally when the request ends.
         */
        private set

    /**
     * A buffered channel lets trySend queue actions without suspending until the activity collects
     * them. receiveAsFlow hands each action to one collector, once.
     */
    private val actionsChannel = Channel<OrderAction>(Channel.BUFFERED)

    /** Actions the screen can't do itself (links, sharing, payment, rating), for the activity. */
    val actions = actionsChannel.receiveAsFlow()

    /** The form of the employee's rating, loaded when the user chose to rate. */
    var evaluationForm: EvaluationForm? = null
        /**
         * Set before EvaluateEmployee is sent to actions, so the activity finds the form when that
         * action arrives.
         */
        private set

    /** The cash on delivery's payment page, loaded when the user chose to pay it. */
    var paymentUrl: String? = null
        /**
         * Set before the CashOnDeliveryPayment action is sent, so the activity can read the page
         * when it gets the action.
         */
        private set

    /**
     * Same queueing as actionsChannel: each message is delivered once, to one collector.
     */
    private val messagesChannel = Channel<String>(Channel.BUFFERED)

    /** Errors of actions for the user, outside the widgets. */
    val messages = messagesChannel.receiveAsFlow()

    /**
     * Turns the errors of actions into user text for messages.
     */
    private val errorsHelper = appComponent.errorsHelper

    /**
     * Stores each view state under its code, replacing the previous one. The map is Compose state,
     * so every write recomposes the screen.
     */
    private val output = Widget.Output<WidgetViewState> { widgetViewStates[it.code] = it }

    /**
     * Properties initialise in declaration order, so states and output already exist when each
     * widget is built with this view model as its DataSource. List order is also the order of
     * start, onNewData and onNewEvent delivery.
     */
    private val widgets: List<BaseWidget<*, *, *, *>> = listOf(
        NameWidget(NAME, output, this, appComponent, resourcesProvider),
        DemoWidget(DEMO, output, this, appComponent),
        OrderDataWidget(ORDER_DATA, output, this),
        MessageWidget(MESSAGE, output, this),
        SendReceivePvzWidget(SEND_RECEIVE_PVZ, output, this),
        PaymentWidget(PAYMENT, output, this),
        EvaluationWidget(EVALUATION, output, this, resourcesProvider),
        CashOnDeliveryWidget(CASH_ON_DELIVERY, output, this),
        TracingWidget(TRACING, output, this)
    )

    private val disposables = CompositeDisposable()

    /**
     * Widgets start before load because load publishes Loading synchronously, so each widget
     * already listens when the first state arrives.
     */
    init {
        widgets.forEach { it.start() }
        load()
    }

    /**
     * getValue throws for a code missing from states; each widget above is built with a code that
     * is there.
     */
    override fun widgetState(code: String): WidgetState<*> = states.getValue(code)

    /** A widget or the screen raised [event]: every widget whose filter takes it gets it. */
    fun onEvent(event: OrderDetailEvent) = widgets.forEach { it.onNewEvent(event) }

    /**
     * Actions handled here are not forwarded. EvaluateEmployee and CashOnDeliveryPayment from the
     * screen start a request; on success the view model sends its own action of the same type to
     * actions for the activity.
     */
    fun onOrderAction(action: OrderAction) {
        when (action) {
            is OrderAction.ReloadOrder -> load(pullToRefresh = action.pullToRefresh)
            is OrderAction.RenameOrder -> rename(action.newTitle)
            OrderAction.EvaluateEmployee -> loadEvaluationForm()
            is OrderAction.CashOnDeliveryPayment -> startCashOnDeliveryPayment()
            is OrderAction.CashOnDeliveryWithdrawal -> withdrawCashOnDelivery()
            else -> actionsChannel.trySend(action)
        }
    }

    /**
     * A plain load first publishes Loading, so widgets show it. A pull-to-refresh load leaves the
     * current state until the result replaces it.
     */
    private fun load(pullToRefresh: Boolean = false) {
        isRefreshing = pullToRefresh
        if (!pullToRefresh) publishOrderState(TheResultState.Loading)
        disposables.add(
            repository.loadOrder(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isRefreshing = false }
                .subscribe({ publishOrderState(TheResultState.Success(it)) }, { publishOrderState(TheResultState.Error(it)) })
        )
    }

    /**
     * Rename works only on a loaded order; with Loading or Error it returns without any event or
     * request.
     */
    private fun rename(title: String) {
        val order = (orderState as? TheResultState.Success)?.value ?: return
        // Sent before the request, so widgets can show progress.
        onEvent(RenameStarted)
        disposables.add(
            repository.renameOrder(orderNumber, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Updates the local order rather than reloading it. A blank title becomes
                    // null: "   " clears the own title.
                    publishOrderState(TheResultState.Success(order.copy(title = title.ifBlank { null })))
                    onEvent(RenameCompleted(error = null))
                }, { onEvent(RenameCompleted(error = it)) })
        )
    }

    /** Loads the rating form with the evaluation widget showing progress, then asks to open the rating. */
    private fun loadEvaluationForm() {
        // doFinally sends LoadingEvaluationCompleted after either outcome has been handled, so on
        // success the form is already set and the action queued.
        onEvent(LoadingEvaluationStarted)
        disposables.add(
            repository.loadEvaluationForm(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onEvent(LoadingEvaluationCompleted) }
                .subscribe({
                    evaluationForm = it
                    actionsChannel.trySend(OrderAction.EvaluateEmployee)
                }, { messagesChannel.trySend(errorsHelper.errorMessage(it)) })
        )
    }

    /** Asks the server for the cash on delivery's payment page, the widget showing progress; then asks to open it. */
    private fun startCashOnDeliveryPayment() {
        // No completed event follows here. On success the widget is left as it is; on error the
        // full reload republishes the order to every widget.
        onEvent(CashOnDeliveryPaymentStarted)
        disposables.add(
            repository.startCashOnDeliveryPayment(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    paymentUrl = it
                    actionsChannel.trySend(OrderAction.CashOnDeliveryPayment(orderNumber))
                }, {
                    messagesChannel.trySend(errorsHelper.errorMessage(it))
                    // A plain reload, so the screen passes through Loading.
                    load()
                })
        )
    }

    /** Takes the paid cash on delivery back, the widget showing progress, then loads the order again. */
    private fun withdrawCashOnDelivery() {
        onEvent(CashOnDeliveryPaymentStarted)
        // The same started event as payment. doOnError first queues the error text;
        // onErrorComplete then turns the error into completion, so the subscribe block reloads the
        // order after both success and failure.
        disposables.add(
            repository.withdrawCashOnDelivery(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { messagesChannel.trySend(errorsHelper.errorMessage(it)) }
                .onErrorComplete()
                .subscribe { load() }
        )
    }

    /**
     * The only writer of orderState. Every state, including Loading and Error, reaches each widget
     * in list order.
     */
    private fun publishOrderState(state: TheResultState<Order>) {
        orderState = state
        val data = UseCaseData(orderState = state)
        widgets.forEach { it.onNewData(data) }
    }

    /**
     * Disposing cancels requests still running, so none of their callbacks publish after the view
     * model is cleared.
     */
    override fun onCleared() = disposables.dispose()

    /**
     * Widget codes: keys of states, codes given to the widgets and keys of widgetViewStates.
     */
    companion object {
        const val NAME = "NAME"
        const val DEMO = "DEMO"
        const val ORDER_DATA = "ORDER_DATA"
        const val MESSAGE = "MESSAGE"
        const val SEND_RECEIVE_PVZ = "SEND_RECEIVE_PVZ"
        const val PAYMENT = "PAYMENT"
        const val EVALUATION = "EVALUATION"
        const val CASH_ON_DELIVERY = "CASH_ON_DELIVERY"
        const val TRACING = "TRACING"
    }
}
