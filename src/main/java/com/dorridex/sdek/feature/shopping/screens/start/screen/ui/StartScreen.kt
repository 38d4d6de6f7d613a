/*
 * Renders the start screen from the view model. One-shot events are handed to the navigator or to
 * the caller's listener, and the cart flag feeds the top bar. The view state chooses between a
 * progress indicator, an error screen with retry, and a pull-to-refresh list of the visible
 * blocks. Actions from the top bar, the blocks, retry and pull-to-refresh are all sent to the view
 * model's onUiEvent as ShoppingUiEvent values.
 */
package com.dorridex.sdek.feature.shopping.screens.start.screen.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ShoppingErrorScreen
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigateAction
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.composable.DirectionRequestHandler
import com.dorridex.sdek.feature.shopping.common.elements.topbar.ShoppingTopBarSearchMock
import com.dorridex.sdek.feature.shopping.common.elements.topbar.TopBarParams
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingIconUiAction
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewState
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandsBlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.ui.BrandsBlock
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.viewdata.GoodsBlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.ui.GoodsBlock
import com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain.LabelBlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.label.ui.LabelBlock
import com.dorridex.sdek.feature.shopping.screens.start.screen.viewmodel.StartScreenViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The shop's start screen: the top bar with the search field, catalog and cart, then the blocks
 * of the layout, each drawn by its own block composable. A goods or brand tap navigates.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StartScreen(
    viewModel: StartScreenViewModel,
    navigator: DestinationsNavigator,
    imageLoaderHolder: ImageLoaderHolder,
    bannerClickListener: (AppLink) -> Unit,
    navigateActionListner: (NavigateAction) -> Unit,
) {
    // Runs during composition. When the observed value yields content from getContentIfNotHandled,
    // that content goes to DirectionRequestHandler with the navigator. A null value or null
    // content does nothing.
    viewModel.navigation.observeAsState().value?.getContentIfNotHandled()
        ?.let { DirectionRequestHandler.handle(it, navigator) }
    // Same pattern for navigate actions, which go to the caller's listener instead of the
    // navigator.
    viewModel.navigateAction.observeAsState().value?.getContentIfNotHandled()
        ?.let(navigateActionListner)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // Until the Rx stream emits, the cart counts as empty.
    val cartIsEmpty by viewModel.cartIsEmpty.subscribeAsState(true)
    // remember keeps one TopBarParams across recompositions, since its content never changes: no
    // back button, plus catalog and cart icons with their navigation events.
    val topBarParams = remember {
        TopBarParams(
            isBackButtonVisible = false,
            actionItems = listOf(
                ShoppingIconUiAction(R.drawable.ic_tabler_layout_grid, NavigationRequestEvent.GoToRootCatalog),
                ShoppingIconUiAction(R.drawable.ic_tabler_shopping_cart, NavigationRequestEvent.GoToCartEvent),
            ),
        )
    }
    // One function reference is handed to the top bar, the blocks, the error screen and the
    // refresh, so every UI event reaches the view model the same way.
    val onUiEvent: (ShoppingUiEvent) -> Unit = viewModel::onUiEvent

    Scaffold(
        topBar = { ShoppingTopBarSearchMock(topBarParams, cartIsEmpty, {}, onUiEvent) },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            val errorViewData = viewState.errorViewData
            // The order of the branches matters: isLoading wins over an error, and blocks show
            // only when neither is set. A pull-to-refresh load keeps isLoading false, so it stays
            // in the list branch with the old blocks.
            when {
                viewState.isLoading -> LottieProgress(Modifier.align(Alignment.Center))
                // Retry sends ShoppingUiEvent.Reload() with its default arguments. Pull-to-refresh
                // instead sets isPullToRefreshRequested to true.
                errorViewData != null -> ShoppingErrorScreen(
                    errorViewData = errorViewData,
                    clickAction = { onUiEvent(ShoppingUiEvent.Reload()) },
                    modifier = Modifier.fillMaxSize(),
                )
                else -> {
                    // The refreshing flag comes from the view state, not from local state. The
                    // indicator shows while isPullToRefreshVisible is true, and a pull past 60.dp
                    // sends a Reload that asks for pull-to-refresh.
                    val refreshState = rememberPullRefreshState(
                        viewState.isPullToRefreshVisible,
                        { onUiEvent(ShoppingUiEvent.Reload(isPullToRefreshRequested = true)) },
                        refreshThreshold = 60.dp,
                    )
                    Box(Modifier.pullRefresh(refreshState)) {
                        LazyColumn(Modifier.fillMaxSize()) {
                            // Hidden blocks are filtered out before the list is built, and the
                            // index is unused. Visible blocks keep the layout's order.
                            itemsIndexed(viewState.blocks.filter { it.isVisible }) { _, block ->
                                Block(block, imageLoaderHolder, onUiEvent)
                            }
                        }
                        // Drawn after the list inside the same Box so it sits on top of it,
                        // centred at the top edge.
                        PullRefreshIndicator(
                            viewState.isPullToRefreshVisible,
                            refreshState,
                            Modifier.align(Alignment.TopCenter),
                            contentColor = MaterialTheme.colors.primary,
                        )
                    }
                }
            }
        }
    }
}

/** One block, drawn by the composable of its kind. */
@Composable
private fun Block(
    block: BlockViewState<*>,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (ShoppingUiEvent) -> Unit,
) {
    // The when is a statement and need not be exhaustive, so block data of any other type draws
    // nothing. A goods tap sends a navigation event to the goods detail, carrying the goods id and
    // name.
    when (val data = block.data) {
        is BrandsBlockViewData -> BrandsBlock(data, imageLoaderHolder, onUiEvent)
        is GoodsBlockViewData -> GoodsBlock(
            blockViewData = data,
            imageLoaderHolder = imageLoaderHolder,
            onGoodsSelected = { goods ->
                onUiEvent(NavigationRequestEvent.GoToGoodsDetail(
                    ShoppingCartItemId(goods.id, null),
                    goods.name,
                ))
            },
            onUiEvent = onUiEvent,
        )
        is LabelBlockViewData -> LabelBlock(data)
    }
}
