/*
 * Builds the catalog screen in Jetpack Compose. The stateful CatalogScreen collects view state,
 * one-shot navigation events and cart emptiness from the view model, passes navigation requests to
 * DirectionRequestHandler, and wraps the stateless overload in a Scaffold. The stateless overload
 * picks a loading, error or content branch from the snapshot flags, and in the content branch adds
 * pull-to-refresh that calls onLoad(true). Top-bar and content UI events both go to
 * viewModel.onUiEvent.
 */
package com.dorridex.sdek.feature.shopping.screens.catalog.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ShoppingErrorScreen
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.composable.DirectionRequestHandler
import com.dorridex.sdek.feature.shopping.common.elements.topbar.ShoppingTopBarSearchMock
import com.dorridex.sdek.feature.shopping.common.elements.topbar.TopBarParams
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingIconUiAction
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.catalog.domain.model.CatalogViewStateSnapshot
import com.dorridex.sdek.feature.shopping.screens.catalog.viewmodel.CatalogScreenViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch

@Composable
fun CatalogScreen(
    viewModel: CatalogScreenViewModel,
    imageLoaderHolder: ImageLoaderHolder,
    navigator: DestinationsNavigator
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // A null result from getContentIfNotHandled skips handling, and the handler runs inline during
    // composition whenever a non-null value comes back.
    val nav = viewModel.navigation.observeAsState().value?.getContentIfNotHandled()
    nav?.let { DirectionRequestHandler.handle(it, navigator) }

    // With no keys, remember builds these params once and keeps them for as long as this call
    // stays in composition, with home and cart icons mapped to their navigation events.
    val catalogTopBarParams = remember {
        TopBarParams(
            true,
            listOf(
                ShoppingIconUiAction(
                    R.drawable.ic_tabler_home,
                    NavigationRequestEvent.GoToHome
                ),
                ShoppingIconUiAction(
                    R.drawable.ic_tabler_shopping_cart,
                    NavigationRequestEvent.GoToCartEvent
                )
            )
        )
    }

    // Until the Rx source first emits, the cart is treated as empty.
    val cartIsEmpty by viewModel.cartIsEmpty.subscribeAsState(true)

    Scaffold(
        topBar = {
            if (!viewState.isCatalogLoading && !viewState.isCategoryLoading) {
                // Keyed on navigator, so the back lambda is rebuilt only when a different
                // navigator instance is passed in. The top bar is composed only when neither
                // loading flag is set.
                val onBackClick: () -> Unit = remember(navigator) { { navigator.navigateUp() } }
                ShoppingTopBarSearchMock(
                    catalogTopBarParams,
                    cartIsEmpty,
                    onBackClick,
                    viewModel::onUiEvent
                )
            }
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // Named arguments match the stateless overload below, not this one.
            CatalogScreen(
                viewState = viewState,
                imageLoaderHolder = imageLoaderHolder,
                onUiEvent = viewModel::onUiEvent,
                onLoad = viewModel::onLoad
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CatalogScreen(
    viewState: CatalogViewStateSnapshot,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (ShoppingUiEvent) -> Unit,
    onLoad: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Branch order sets priority: catalog loading beats category loading, which beats the error.
    // For example, hasError true with isCatalogLoading true still shows the loading screen. When
    // hasError wins, errorViewData is read with !!, so that snapshot must carry error data or this
    // throws.
    if (viewState.isCatalogLoading) {
        CatalogLoadingScreen(modifier)
    } else if (viewState.isCategoryLoading) {
        SubCatalogLoadingScreen(modifier)
    } else if (viewState.hasError) {
        ShoppingErrorScreen(
            viewState.errorViewData!!,
            { onUiEvent(ShoppingUiEvent.Reload()) },
            Modifier.fillMaxSize()
        )
    } else {
        val coroutineScope = rememberCoroutineScope()
        // The refreshing state follows isUpdateIndicatorVisible. Pulling past 60.dp and releasing
        // launches onLoad(true) in the remembered scope, which is cancelled when this branch
        // leaves composition.
        val state: PullRefreshState = rememberPullRefreshState(
            viewState.isUpdateIndicatorVisible,
            { coroutineScope.launch { onLoad(true) } },
            refreshThreshold = 60.dp
        )

        Box(Modifier.pullRefresh(state)) {
            // A null categoryInfo selects the top-level catalog, the only branch that gets the
            // image loader. Otherwise the category content is shown.
            if (viewState.data.categoryInfo == null) {
                CatalogScreenContent(imageLoaderHolder, viewState.data, onUiEvent)
            } else {
                CategoryScreenContent(viewState.data, onUiEvent)
            }
            // Declared after the content so it draws on top at TopCenter. With scale false, it
            // does not grow or shrink as the pull distance changes.
            PullRefreshIndicator(
                refreshing = viewState.isUpdateIndicatorVisible,
                state,
                Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colors.primary,
                scale = false,
            )
        }
    }
}
