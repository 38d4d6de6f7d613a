/*
 * Draws the bonuses screen from BonusViewModel's LiveData. There are three buttons for the
 * navigation events, then the burn list, which is one of three things: a loading text, an error
 * with actions, or a pull-refreshable list. The list asks for the next page when its last row
 * comes into view. One-time error messages come from the view model and show as snackbars.
 */
package com.dorridex.sdek.v2.modules.loyaltyprogram.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationViewState
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.composite.errors.ErrorView
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarLightGray
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.model.BonusUiEvent
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnForecastViewItem
import kotlinx.coroutines.launch

/**
 * The bonuses screen: the rules, why-burn and chat buttons over the burn forecast, a list that
 * asks for its next page when its last row shows and refreshes when pulled down.
 */
@Composable
internal fun BonusScreen(viewModel: BonusViewModel, onBackClick: () -> Unit) {
    // Nothing is drawn until the LiveData has a state.
    val viewState = viewModel.burnViewState.observeAsState().value ?: return
    val onUiEvent = viewModel::onUiEvent
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { CdekTopBarLightGray(stringResource(R.string.bonus_burn_title), onBackClick = onBackClick) },
        snackbarHost = { SnackbarHost(it) },
    ) { paddings ->
        Column(modifier = Modifier.padding(paddings).fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Each button sends an Action event; the view model turns it into a navigation
                // request.
                TextButton(onClick = { onUiEvent(BonusUiEvent.Action.ShowRules) }) { Text(stringResource(R.string.bonus_rules)) }
                TextButton(onClick = { onUiEvent(BonusUiEvent.Action.ShowWhyBurn) }) { Text(stringResource(R.string.bonus_why_burn)) }
                TextButton(onClick = { onUiEvent(BonusUiEvent.Action.OpenChat) }) { Text(stringResource(R.string.bonus_chat)) }
            }
            BonusBurnList(viewState, onUiEvent)
        }
    }
    // Launched in the remembered scope, so that the next recomposition does not cancel it.
    val coroutineScope = rememberCoroutineScope()
    // The event is marked handled when read, so a later recomposition with the same event shows no
    // second snackbar.
    viewModel.errorMessage.observeAsState().value?.getContentIfNotHandled()?.let { message ->
        coroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
    }
}

@Composable
private fun BonusBurnList(viewState: PaginationViewState<BonusBurnForecastViewItem>, onUiEvent: (BonusUiEvent) -> Unit) {
    val errorActionData = viewState.errorActionData
    // The checks run in order: loading first, then an error, then the list. A state that has both
    // loading and an error shows the loading text.
    when {
        viewState.isLoading -> Text(stringResource(R.string.data_updating), modifier = Modifier.padding(16.dp))
        errorActionData != null -> ErrorView(
            title = errorActionData.message,
            primaryAction = errorActionData.primaryAction,
            secondaryAction = errorActionData.secondaryAction,
            onActionClick = { onUiEvent(BonusUiEvent.Burn.Action(it.actionCode)) },
        )
        else -> {
            // A pull sends a refresh reload, so the list stays while the first page comes again.
            val pullRefreshState = rememberPullRefreshState(viewState.isRefreshing, { onUiEvent(BonusUiEvent.Burn.Reload(isRefresh = true)) })
            val listState = rememberLazyListState()
            // The next page is asked for once the last row shows; the loader ignores a repeat.
            LaunchedEffect(listState, viewState.items.size, viewState.hasMore) {
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { last ->
                    if (viewState.hasMore && last != null && last >= viewState.items.size - 1) onUiEvent(BonusUiEvent.Burn.LoadMore)
                }
            }
            Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize().setTestTag("BonusBurnList")) {
                    // When there are no items, one row with the no-data title and message is shown
                    // in their place; blank strings stand in if they are null.
                    if (viewState.items.isEmpty()) item {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(viewState.noDataTitle.orEmpty(), style = MaterialTheme.typography.h6)
                            Text(viewState.noDataMessage.orEmpty())
                        }
                    }
                    itemsIndexed(viewState.items) { index, item ->
                        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            // Rows are numbered from 1, so index 0 shows as "1.".
                            Text("${index + 1}. ${item.dateText}", modifier = Modifier.weight(1f))
                            Text(item.amountText)
                        }
                        Divider()
                    }
                    // A loading text is added after the rows while the next page loads.
                    if (viewState.isLoadingMore) item { Text(stringResource(R.string.data_updating), modifier = Modifier.padding(16.dp)) }
                }
                // The indicator sits after the list in the Box, so it draws on top of it.
                PullRefreshIndicator(viewState.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}
