/*
 * Draws the order detail screen entirely from Compose state held by OrderDetailViewModel: a top
 * bar, then a scrolling column, then a pull-to-refresh indicator over it. The column first shows
 * the order's load status, then every visible widget sorted by widgetOrder. Each widget view state
 * type picks its drawing. Some go to their own composables; the rest go to WidgetCard or DemoCard
 * here. Apart from the back button, user input returns only through viewModel.onEvent, for widget
 * events such as collapse toggles, and viewModel.onOrderAction, for actions. Any change to
 * orderState, isRefreshing or widgetViewStates recomposes the screen.
 */
package com.dorridex.sdek.v2.modules.orders.detail.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarGreen
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.CollapsedStateChanged
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions.OrderAction
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo.DemoWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation.EvaluationWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.message.MessageWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name.NameWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata.OrderDataViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment.PaymentWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz.SendReceivePvzWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.ui.compose.widgets.evaluationwidget.EvaluationWidget
import com.dorridex.sdek.v2.modules.orders.detail.ui.compose.widgets.name.NameWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery.CashOnDeliveryWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.TracingWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.ui.compose.widgets.cashondelivery.CashOnDeliveryWidgetUI
import com.dorridex.sdek.v2.modules.orders.detail.ui.compose.widgets.tracing.TracingWidgetUI
import com.dorridex.sdek.v2.modules.orders.detail.ui.viewmodel.OrderDetailViewModel
import com.dorridex.sdek.v2.modules.orders.detail.util.setWidgetTestTag

/**
 * The order detail screen: the visible widgets in their order, under a top bar with the order
 * number. Pulling down reloads the order; a failed load shows its error with a retry.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OrderDetailScreen(viewModel: OrderDetailViewModel, orderNumber: String, onBack: () -> Unit) {
    // One bound reference, shared by every child, so every action reaches the same handler in the
    // view model.
    val onAction = viewModel::onOrderAction
    // Pulling sends ReloadOrder with pullToRefresh = true. The view model then skips publishing
    // Loading, so the current widgets stay on screen while the indicator spins; isRefreshing tells
    // the state when to stop.
    val refreshState = rememberPullRefreshState(viewModel.isRefreshing, { onAction(OrderAction.ReloadOrder(pullToRefresh = true)) })
    // The order number is formatted into the title string, and the back arrow only calls onBack.
    Scaffold(topBar = { CdekTopBarGreen(title = stringResource(R.string.order_detail_title, orderNumber), onBackClick = onBack) }) { padding ->
        Box(Modifier.padding(padding).fillMaxSize().pullRefresh(refreshState)) {
            // Padding is applied after verticalScroll, so it sits inside the scrolled content and
            // scrolls with it.
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The load status is drawn above the widgets rather than in place of them. Loading
                // adds a spinner and Error adds a message with a retry button; Success adds
                // nothing. The widget loop below runs in every case.
                when (val state = viewModel.orderState) {
                    is TheResultState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                    is TheResultState.Error -> {
                        // The error text comes from the application object, so the application
                        // context must be a SdekApplication or the cast throws.
                        val context = LocalContext.current
                        Text((context.applicationContext as SdekApplication).errorsHelper().errorMessage(state.error))
                        // Retry goes through the same ReloadOrder action as pulling, but leaves
                        // pullToRefresh at its default.
                        TextButton(onClick = { onAction(OrderAction.ReloadOrder()) }) { Text(stringResource(R.string.action_retry)) }
                    }
                    is TheResultState.Success -> Unit
                }
                // Only widgets that have already sent a view state are in the map. Sorting by
                // widgetOrder fixes the order whatever the map's order is: NAME with 0 comes
                // before DEMO with 1, and so on up to TRACING with 8.
                viewModel.widgetViewStates.values.filter { it.isVisible }.sortedBy { it.widgetOrder }.forEach { state ->
                    when (state) {
                        is NameWidgetViewState -> NameWidget(state, onWidgetEvent = viewModel::onEvent, onOrderAction = onAction)
                        is DemoWidgetViewState -> DemoCard(state) { viewModel.onEvent(CollapsedStateChanged(!state.isCollapsed, state.code)) }
                        is OrderDataViewState -> WidgetCard(state) {
                            // The number comes from the screen's parameter, not from the widget
                            // state.
                            Text(stringResource(R.string.order_detail_number, orderNumber))
                            // The view model handles no ChangeDeliveryConditions branch, so this
                            // action falls through to its actions flow for the activity.
                            TextButton(onClick = { onAction(OrderAction.ChangeDeliveryConditions) }) { Text(stringResource(R.string.order_detail_change_recipient)) }
                        }
                        is MessageWidgetViewState -> WidgetCard(state) { Text(state.data.text) }
                        is SendReceivePvzWidgetViewState -> WidgetCard(state) {
                            Text(state.officeAddress, style = MaterialTheme.typography.subtitle1)
                            // Picks the format by open state: isOpen true shows the working time
                            // in the open text, false in the closed text.
                            val hours = if (state.isOpen) R.string.order_detail_office_open else R.string.order_detail_office_closed
                            Text(stringResource(hours, state.workingTime))
                        }
                        is PaymentWidgetViewState -> WidgetCard(state) {
                            // Each debt line and the hint are drawn only when their value is
                            // non-null.
                            state.mainDebt?.let { Text("${it.title}: ${it.amount}", style = MaterialTheme.typography.subtitle1) }
                            state.additionalServiceDebt?.let { Text("${it.title}: ${it.amount}") }
                            state.paymentHint?.let { Text(it, style = MaterialTheme.typography.caption) }
                            // The pay button needs at least one debt; a hint on its own shows no
                            // button. StartPayment is forwarded to the activity by the view model.
                            if (state.mainDebt != null || state.additionalServiceDebt != null) {
                                TextButton(onClick = { onAction(OrderAction.StartPayment) }) { Text(stringResource(R.string.payment_pay)) }
                            }
                        }
                        is EvaluationWidgetViewState -> EvaluationWidget(state, onOrderAction = onAction)
                        is CashOnDeliveryWidgetViewState -> CashOnDeliveryWidgetUI(state, onOrderAction = onAction)
                        is TracingWidgetViewState -> TracingWidgetUI(state, onWidgetEvent = viewModel::onEvent)
                    }
                }
            }
            // Drawn after the Column inside the Box, so it lies over the content at the top
            // centre.
            PullRefreshIndicator(viewModel.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/** The card of a widget that the first screens drew as plain texts. */
@Composable
private fun WidgetCard(
    state: WidgetViewState,
    content: @Composable () -> Unit
) {
    // Shape and elevation come from OrderWidgetsUiConstants, so these cards match
    // TracingWidgetUI's card. The test tag is built from the widget's code.
    Card(
        Modifier.fillMaxWidth().setWidgetTestTag(state),
        shape = RoundedCornerShape(OrderWidgetsUiConstants.cardCornerRadius),
        elevation = OrderWidgetsUiConstants.cardElevation
    ) {
        // The inner Column gives each card's content the same 16dp inset.
        Column(Modifier.padding(16.dp)) { content() }
    }
}

/** The number and own title of the order; tapping the header collapses or expands it. */
@Composable
private fun DemoCard(state: DemoWidgetViewState, onToggle: () -> Unit) = WidgetCard(state) {
    // The order number stays visible in both collapsed and expanded states.
    Text(stringResource(R.string.order_detail_number, state.orderNumber), style = MaterialTheme.typography.subtitle1)
    // Collapsing hides only the own title and any rename error.
    if (!state.isCollapsed) {
        state.customOrderTitle?.let { Text(it) }
        state.renameErrorMessage?.let { Text(it, color = MaterialTheme.colors.error) }
    }
    // The link appears only when collapsing is allowed. Its text names the next state: a collapsed
    // card shows "expand". A tap runs onToggle, which the screen turns into CollapsedStateChanged
    // with the flag negated.
    if (state.isCollapseAvailable) {
        Text(
            stringResource(if (state.isCollapsed) R.string.order_detail_expand else R.string.order_detail_collapse),
            Modifier.clickable(onClick = onToggle),
            color = MaterialTheme.colors.primary
        )
    }
}
