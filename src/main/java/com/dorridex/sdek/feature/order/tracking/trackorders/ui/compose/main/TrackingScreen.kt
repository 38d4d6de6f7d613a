/*
 * Draws the tracking tab from the view model's Compose state: a find-order field, two tabs bound
 * to the view mode, and below them either the stored-orders list or the shop-orders list. The view
 * mode, orders state, error text and shop state are read during composition, so each value the
 * view model writes recomposes the screen. Input goes back only as calls: setViewMode from the
 * tabs, onFindOrder from the field, onEvent from the orders list and its cards, onShoppingEvent
 * from the shop list. trackMainScreenContent draws the refresh indicator when it is given the
 * scope of the enclosing box.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersEvent
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersViewStateSnapshot
import com.dorridex.sdek.feature.order.shopping.v1.ui.compose.ShimmerCard
import com.dorridex.sdek.feature.order.shopping.v1.ui.compose.ShoppingEmptyListScreen
import com.dorridex.sdek.feature.order.shopping.v1.ui.compose.ShoppingOrderCard
import com.dorridex.sdek.feature.order.tracking.R
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersViewEvent
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.ViewMode
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrderViewData
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewstate.OrdersViewState
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.cdek.CdekOrderCard
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.thirdparty.ThirdPartyOrderCard
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.viewmodel.TrackOrdersViewModel

/**
 * The tracking tab's screen: the order-number field, the switch between the delivery service's
 * orders and the shop's, and the chosen list; [trackScaffoldBody] is drawn over it (the refresh
 * indicator).
 */
@Composable
internal fun TrackingScreen(
    viewModel: TrackOrdersViewModel,
    imageLoaderHolder: ImageLoaderHolder,
    modifier: Modifier = Modifier,
    trackScaffoldBody: @Composable () -> Unit,
) {
    // Reading the State's value here subscribes this composable to it, so a setViewMode call
    // redraws the tabs and swaps the list.
    val viewMode = viewModel.viewMode.value
    Box(modifier) {
        Column(Modifier.fillMaxSize()) {
            FindOrderField(onFind = viewModel::onFindOrder)
            // The tab index is the enum's ordinal, so CdekOrders is 0 and ShoppingOrders is 1;
            // this matches the order of the two tabs below only while the enum keeps that order.
            TabRow(selectedTabIndex = viewMode.ordinal, modifier = Modifier.setTestTag("TrackViewModeTabs")) {
                // A tab click only asks the view model to switch; the selection shown follows the
                // view mode once the view model writes it.
                Tab(
                    selected = viewMode == ViewMode.CdekOrders,
                    onClick = { viewModel.setViewMode(ViewMode.CdekOrders) },
                    text = { Text(stringResource(R.string.tracking_filter_cdek)) }
                )
                Tab(
                    selected = viewMode == ViewMode.ShoppingOrders,
                    onClick = { viewModel.setViewMode(ViewMode.ShoppingOrders) },
                    text = { Text(stringResource(R.string.tracking_filter_shopping)) }
                )
            }
            // Only the chosen list is composed, so the other list's state is not read and does not
            // cause recomposition while it is hidden.
            when (viewMode) {
                // The orders state already holds the message flags and the cards joined by the
                // view state factory; the error text comes separately from the last load.
                ViewMode.CdekOrders -> OrdersList(
                    state = viewModel.ordersViewState.value,
                    errorText = viewModel.errorText.value,
                    imageLoaderHolder = imageLoaderHolder,
                    onEvent = viewModel::onEvent
                )
                // The shop state is whatever the shop use case last pushed through the view
                // model's setViewState.
                ViewMode.ShoppingOrders -> ShoppingOrdersList(
                    state = viewModel.shoppingViewState.value,
                    onEvent = viewModel::onShoppingEvent
                )
            }
        }
        // Drawn after the column inside the same Box, so it sits on top of the field, the tabs and
        // the list.
        trackScaffoldBody()
    }
}

/** The refresh indicator at the top of the screen's box. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun trackMainScreenContent(refreshing: Boolean, pullRefreshState: PullRefreshState, boxScope: BoxScope) {
    // align is only available inside a BoxScope, so the caller must pass the scope of the Box that
    // should hold the indicator.
    with(boxScope) {
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * A one-line order-number field with a search key and a button that both send the typed text and
 * then clear the field.
 */
@Composable
private fun FindOrderField(onFind: (String) -> Unit) {
    // rememberSaveable keeps the typed text across configuration changes and saved-state
    // restoration, not only across recompositions.
    var number by rememberSaveable { mutableStateOf("") }
    // The text is sent first and cleared after; a blank entry is still sent and cleared here, and
    // onFindOrder drops it.
    val find = {
        onFind(number)
        number = ""
    }
    // weight(1f) gives the field all the width the button leaves.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = number,
            onValueChange = { number = it },
            placeholder = { Text(stringResource(com.dorridex.sdek.feature.order.cdek.R.string.track_order_number)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { find() }),
            modifier = Modifier.weight(1f).setTestTag("FindOrderNumberField")
        )
        // The button and the keyboard's search action share the same lambda, so both behave the
        // same way.
        TextButton(onClick = find, modifier = Modifier.setTestTag("FindOrderButton")) {
            Text(stringResource(R.string.action_enter))
        }
    }
}

/**
 * The stored-orders list, top to bottom: the load error, the guest message, the logged-in message,
 * the order cards, then the empty-list picture.
 */
@Composable
private fun OrdersList(
    state: OrdersViewState,
    errorText: String,
    imageLoaderHolder: ImageLoaderHolder,
    onEvent: (TrackOrdersViewEvent) -> Unit
) {
    // Each block below is a separate lazy item, so the messages and the cards scroll together and
    // are spaced 12 dp apart.
    LazyColumn(
        modifier = Modifier.fillMaxSize().setTestTag("TrackOrdersList"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The error text is empty after a successful load, so the red line shows only after the
        // last load failed.
        if (errorText.isNotEmpty()) {
            item { Text(errorText, color = MaterialTheme.colors.error, modifier = Modifier.setTestTag("TrackOrdersError")) }
        }
        // The visibility flags come from the view state factory, which joins the stored message
        // state with the login state.
        if (state.isNotAuthUserMessageVisible) {
            item {
                UserMessage(
                    title = stringResource(R.string.track_orders_not_auth_message_title),
                    text = stringResource(R.string.track_orders_not_auth_message_text),
                    testTag = "NotAuthUserMessage",
                    onClose = { onEvent(TrackOrdersViewEvent.CloseNotAuthUserMessage) },
                    action = stringResource(R.string.action_login_app_message) to { onEvent(TrackOrdersViewEvent.Login) }
                )
            }
        }
        // Its action sends ShowShopping, which the view model turns into a navigation action
        // instead of switching this screen's tab.
        if (state.isLoggedInUserMessageVisible) {
            item {
                UserMessage(
                    title = stringResource(R.string.track_orders_auth_message_title),
                    text = stringResource(R.string.track_orders_auth_message_text),
                    testTag = "LoggedInUserMessage",
                    onClose = { onEvent(TrackOrdersViewEvent.CloseAuthByPhoneUserMessage) },
                    action = stringResource(R.string.tracking_filter_shopping) to { onEvent(TrackOrdersViewEvent.ShowShopping) }
                )
            }
        }
        // Keys must be unique within a LazyColumn; prefixing the id with the provider's name keeps
        // a delivery-service order and a third-party order with the same id apart.
        items(state.data, key = { it.orderInfoProvider.name + it.id }) { order ->
            when (order) {
                is OrderViewData.CdekOrderViewData -> CdekOrderCard(order = order, onEvent = onEvent)
                is OrderViewData.ThirdPartyOrderViewData ->
                    ThirdPartyOrderCard(order = order, imageLoaderHolder = imageLoaderHolder, onEvent = onEvent)
            }
        }
        // The empty picture follows the cards, so it shows below any messages when there are no
        // orders to list.
        if (state.isEmptyMessageVisible) {
            item {
                Column(
                    Modifier.fillMaxWidth().padding(top = 24.dp).setTestTag("TrackOrdersEmpty"),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The box picture is decorative, so it has no content description.
                    Image(painterResource(R.drawable.ic_box_midjourney_1), contentDescription = null, modifier = Modifier.size(100.dp))
                    Text(stringResource(R.string.track_order_empty_invoice), style = MaterialTheme.typography.body2)
                }
            }
        }
    }
}

/** A closable message card with one action. */
@Composable
private fun UserMessage(
    title: String,
    text: String,
    testTag: String,
    onClose: () -> Unit,
    action: Pair<String, () -> Unit>
) {
    // The close button comes first and the action button last, both aligned to the end of the row.
    Card(Modifier.fillMaxWidth().setTestTag(testTag), elevation = 2.dp) {
        Column(Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.subtitle1)
            Text(text, style = MaterialTheme.typography.body2)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
                // action pairs the button label (first) with its callback (second).
                TextButton(onClick = action.second) { Text(action.first) }
            }
        }
    }
}

/**
 * The shop's orders: a guest is asked to log in; otherwise shimmer while loading, the error with
 * reload, the empty-list screen or the order cards.
 */
@Composable
private fun ShoppingOrdersList(state: ShoppingOrdersViewStateSnapshot, onEvent: (ShoppingOrdersEvent) -> Unit) {
    // The when below picks exactly one state, checked in order: a guest sees the login prompt even
    // while loading or after an error, loading wins over an error, and an error wins over the
    // empty screen.
    LazyColumn(
        modifier = Modifier.fillMaxSize().setTestTag("ShoppingOrdersList"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        when {
            // Guest here means not authorized by phone, which is a separate flag from the login
            // state the stored-orders list uses.
            !state.authorizedByPhone -> item {
                ShoppingMessage(
                    title = stringResource(com.dorridex.sdek.feature.order.shopping.v1.R.string.shoppingNotAuthorziedTitle),
                    text = stringResource(com.dorridex.sdek.feature.order.shopping.v1.R.string.shoppingNotAuthorziedMessage),
                    action = stringResource(R.string.action_login_app_message),
                    onAction = { onEvent(ShoppingOrdersEvent.Login) }
                )
            }
            // Three shimmer placeholders stand in for the cards while the shop orders load.
            state.loading -> items(3) { ShimmerCard() }
            // The reload button sends Reload to the shop use case through onShoppingEvent.
            state.errorText.isNotEmpty() -> item {
                ShoppingMessage(
                    title = stringResource(com.dorridex.sdek.feature.order.shopping.v1.R.string.shoppingErrorTitle),
                    text = state.errorText,
                    action = stringResource(R.string.action_refresh),
                    onAction = { onEvent(ShoppingOrdersEvent.Reload) }
                )
            }
            // Any remaining case shows the cards keyed by order number, so each order number must
            // appear only once in the list.
            state.isEmpty -> item { ShoppingEmptyListScreen() }
            else -> items(state.orders, key = { it.orderNumber }) { ShoppingOrderCard(order = it, onEvent = onEvent) }
        }
    }
}

/**
 * A plain column, not a card, used both for the login prompt and for the error; both share one
 * test tag, so tests tell them apart by their text.
 */
@Composable
private fun ShoppingMessage(title: String, text: String, action: String, onAction: () -> Unit) {
    Column(Modifier.fillMaxWidth().setTestTag("ShoppingMessage")) {
        Text(title, style = MaterialTheme.typography.subtitle1)
        Text(text, style = MaterialTheme.typography.body2)
        TextButton(onClick = onAction) { Text(action) }
    }
}
