/*
 * Renders a goods list from GoodsListViewModel's pagination state, and sends user actions back as
 * ShoppingUiEvents or direct view model calls. The state picks one body: a spinner during a load,
 * an error screen with retry while no page has loaded, an empty view, or a two-column grid. The
 * grid's header holds the sort row and the list's message. Reaching the last card asks for the
 * next page. The sort dialog sits outside the Scaffold; the header opens it and its own callbacks
 * close it.
 */
package com.dorridex.sdek.feature.shopping.screens.goodslist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ErrorViewData
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ShoppingErrorScreen
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLayoutType
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewDataFactory
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.GoodsCard
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.composable.DirectionRequestHandler
import com.dorridex.sdek.feature.shopping.common.elements.topbar.ShoppingTopBarSearch
import com.dorridex.sdek.feature.shopping.common.elements.topbar.ShoppingTopBarTitle
import com.dorridex.sdek.feature.shopping.common.elements.topbar.TopBarParams
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingIconUiAction
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.goodslist.ui.dialogs.GoodsListSortDialog
import com.dorridex.sdek.feature.shopping.screens.goodslist.ui.elements.GoodsListToolbar
import com.dorridex.sdek.feature.shopping.screens.goodslist.viewmodel.GoodsListViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * A goods list: the title (or, for a search list, the search field), the sort row with its
 * dialog, the list's message and the goods in pages, the next page loaded when the end shows.
 * An empty list offers the main page and the search; a failed first page offers a retry.
 */
@Composable
fun GoodsListScreen(
    viewModel: GoodsListViewModel,
    imageLoaderHolder: ImageLoaderHolder,
    navigator: DestinationsNavigator,
    goodsViewDataFactory: GoodsShortInfoViewDataFactory,
) {
    // On each recomposition, reads the latest navigation event and hands it, with the navigator,
    // to DirectionRequestHandler; the let runs only when getContentIfNotHandled gives back a
    // value.
    viewModel.navigation.observeAsState().value?.getContentIfNotHandled()
        ?.let { DirectionRequestHandler.handle(it, navigator) }
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    // Starts as true until the view model's cart stream emits; only the title bar gets it, the
    // search bar does not.
    val cartIsEmpty by viewModel.cartIsEmpty.subscribeAsState(true)
    val onUiEvent: (ShoppingUiEvent) -> Unit = viewModel::onUiEvent
    // Built once for this screen's composition, so recompositions reuse the same home and cart
    // actions.
    val topBarParams = remember {
        TopBarParams(
            isBackButtonVisible = true,
            actionItems = listOf(
                ShoppingIconUiAction(R.drawable.ic_tabler_home, NavigationRequestEvent.GoToHome),
                ShoppingIconUiAction(R.drawable.ic_tabler_shopping_cart, NavigationRequestEvent.GoToCartEvent),
            ),
        )
    }
    // Dialog visibility is kept here, not in the view model: the sort row's tap sets it, and both
    // dialog callbacks clear it.
    val sortDialogOpen = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            if (viewModel.params.needOpenSearch) {
                // Typing changes nothing here because onSearchTextChange is empty; only the bar's
                // search events reach onUiEvent, where a confirmed GoToGoodsList reloads this same
                // list with the new text instead of navigating.
                ShoppingTopBarSearch(
                    searchString = viewModel.searchString,
                    isNeedBack = true,
                    params = topBarParams,
                    enabled = true,
                    onBackClick = { navigator.navigateUp() },
                    searchEventHandler = onUiEvent,
                    onSearchTextChange = {},
                    autoFocus = false,
                )
            } else {
                ShoppingTopBarTitle(topBarParams, cartIsEmpty, { navigator.navigateUp() }, onUiEvent, viewModel.params.title)
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            val result = state.lastResult
            val errorMessage = state.errorMessage
            // Branch order matters: loading wins over everything, and the error screen shows only
            // while no page has loaded; with a result present and an error set, the goods or the
            // empty view stay on screen.
            when {
                state.isLoading -> LottieProgress(Modifier.align(Alignment.Center))
                // Retry sends Reload, which rebuilds the request with page 1 from the
                // destination's URL, the current search text and the interactor's sort.
                result == null && errorMessage != null -> ShoppingErrorScreen(
                    errorViewData = ErrorViewData(
                        title = stringResource(R.string.shopping_goods_error_title),
                        message = errorMessage,
                        buttonText = stringResource(R.string.shopping_goods_error_button),
                    ),
                    clickAction = { onUiEvent(ShoppingUiEvent.Reload()) },
                    modifier = Modifier.fillMaxSize(),
                )
                // Reached with no items and either no error or a result already loaded; when the
                // last result carries a message, its text replaces the default one.
                state.items.isEmpty() -> GoodsListEmpty(result?.message?.text, onUiEvent)
                else -> LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize().setTestTag("GoodsList")) {
                    // The header spans both grid columns, so the sort row and the message take the
                    // full width.
                    item(span = { GridItemSpan(2) }) {
                        Column {
                            // Shows the chosen sort or, before any is chosen, the first variant
                            // the last page offered; with neither, the toolbar draws nothing. A
                            // tap only opens the dialog.
                            GoodsListToolbar(
                                isMeasurementSystemV2 = true,
                                sortVariant = viewModel.selectedSortVariant ?: result?.sortVariants?.firstOrNull(),
                                onSortVariantSelected = { sortDialogOpen.value = true },
                            )
                            // The message shows above the goods as well, not only in the empty
                            // view.
                            result?.message?.let {
                                Text(text = it.text, modifier = Modifier.padding(16.dp).setTestTag("GoodsListMessage"))
                            }
                        }
                    }
                    // Cards are keyed by goods id, so each id must be unique across all loaded
                    // pages; the lazy grid rejects duplicate keys.
                    itemsIndexed(state.items, key = { _, goods -> goods.id }) { index, goods ->
                        if (index == state.items.lastIndex) {
                            // Runs each time the last card enters composition and again when a
                            // page adds items, e.g. with 20 items it fires at index 19, then with
                            // 40 at index 39. Whether another page is fetched is left to the
                            // interactor's loadNextPage.
                            LaunchedEffect(state.items.size) { viewModel.loadNextPage() }
                        }
                        // A tap sends the detail navigation through onUiEvent, so it goes via the
                        // view model's navigate rather than straight to the navigator.
                        GoodsCard(
                            data = goodsViewDataFactory.create(goods),
                            layoutType = GoodsLayoutType.PORTRAIT,
                            imageLoaderHolder = imageLoaderHolder,
                            onClick = { onUiEvent(NavigationRequestEvent.GoToGoodsDetail(ShoppingCartItemId(goods.id, null), goods.name)) },
                            modifier = Modifier.padding(4.dp),
                        )
                    }
                    // A footer spinner spans both columns while a further page loads; the goods
                    // above stay visible.
                    if (state.isNextPageLoading) {
                        item(span = { GridItemSpan(2) }) { LottieProgress(Modifier.height(48.dp)) }
                    }
                }
            }
        }
    }

    // The variants come from the last result, or an empty list before any page. Picking one closes
    // the dialog, then the view model stores the sort and reloads with page 1.
    if (sortDialogOpen.value) {
        GoodsListSortDialog(
            sortVariants = state.lastResult?.sortVariants.orEmpty(),
            selectedSortVariant = viewModel.selectedSortVariant,
            onSelectSortVariant = {
                sortDialogOpen.value = false
                viewModel.onSortVariantSelected(it)
            },
            onClose = { sortDialogOpen.value = false },
        )
    }
}

/** No goods: the list's message (or the default one), and the ways on. */
@Composable
private fun GoodsListEmpty(message: String?, onUiEvent: (ShoppingUiEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).setTestTag("GoodsListEmpty"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.shopping_goods_empty_list_title),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        // The list's own message replaces the default text when the last result carried one.
        Text(text = message ?: stringResource(R.string.shopping_goods_empty_list_message), textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // Both buttons send navigation events through onUiEvent, which the view model forwards to
        // navigate.
        Button(onClick = { onUiEvent(NavigationRequestEvent.GoToHome) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.shopping_goods_empty_list_button_main_page))
        }
        TextButton(onClick = { onUiEvent(NavigationRequestEvent.GoToSearchScreen()) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.shopping_goods_empty_list_button_search))
        }
    }
}
