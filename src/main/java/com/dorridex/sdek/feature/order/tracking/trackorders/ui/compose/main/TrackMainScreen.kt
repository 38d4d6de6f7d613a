/*
 * Builds the order-tracking main screen as a pull-to-refresh box around the tracking scaffold,
 * inside the app theme. The view model's update-indicator flag drives the refresh indicator, and a
 * pull reloads the view model from a coroutine scoped to this composition.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.viewmodel.TrackOrdersViewModel
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewData

import kotlinx.coroutines.launch

@Composable
fun TrackMainScreen(
    viewModel: TrackOrdersViewModel,
    imageLoaderHolder: ImageLoaderHolder,
    onNavigateToShopping: () -> Unit,
    onShoppingGoodsSelected: (GoodsShortInfoViewData) -> Unit
) {
    // Tied to this composition, so a reload still running is cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()

    val refreshing = viewModel.ordersViewState.value.isUpdateIndicatorVisible

    fun refresh() = coroutineScope.launch {
        viewModel.reload(true)
    }

    // The state calls refresh once a pull passes its threshold, but never sets refreshing itself;
    // the view model's flag has to turn it off.
    val pullRefreshState = rememberPullRefreshState(refreshing, ::refresh)

    AppTheme {
        Box(Modifier.pullRefresh(pullRefreshState)) {
            // The interop connection forwards nested scrolling to an enclosing View-based parent.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(rememberNestedScrollInteropConnection())
            ) {
                // The Box receiver is passed so the body can use Box-scoped modifiers within this
                // Box.
                TrackingScreen(
                    viewModel = viewModel,
                    imageLoaderHolder = imageLoaderHolder,
                    modifier = Modifier.fillMaxSize(),
                    trackScaffoldBody = {
                        trackMainScreenContent(
                            refreshing = refreshing,
                            pullRefreshState = pullRefreshState,
                            boxScope = this@Box
                        )
                    }
                )
            }
        }
    }
}
