/*
 * Binds GoodsDetailScreenViewModel to Compose. One-shot events come from LiveData and go to their
 * handlers: navigation, app actions, text to share and snackbar messages. The screen state, cart
 * sheet state and cart emptiness are collected as Compose state. The body then shows loading, the
 * error or the content, checked in that order. The snackbar host is drawn on top of whichever of
 * these is shown.
 */
package com.dorridex.sdek.feature.shopping.screens.detail.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ShoppingErrorScreen
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigateAction
import com.dorridex.sdek.feature.shopping.common.elements.navigation.composable.DirectionRequestHandler
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.detail.ui.viewmodel.GoodsDetailScreenViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * A goods card: loading, the error with its retry, or the card's content. Sharing goes to
 * [onAction] with the text to share, app actions (image viewer, login) to [navigateActionListner].
 */
@Composable
fun GoodsDetailScreen(
    viewModel: GoodsDetailScreenViewModel,
    imageLoaderHolder: ImageLoaderHolder,
    navigator: DestinationsNavigator,
    onAction: (String) -> Unit,
    navigateActionListner: (NavigateAction) -> Unit,
) {
    // The navigation request is handed to DirectionRequestHandler with this screen's navigator.
    // This runs during composition itself, not inside an effect.
    viewModel.navigation.observeAsState().value?.getContentIfNotHandled()
        ?.let { DirectionRequestHandler.handle(it, navigator) }
    viewModel.navigateAction.observeAsState().value?.getContentIfNotHandled()?.let(navigateActionListner)
    // The share text is the goods title and share URL built by the view model's Share handling.
    viewModel.share.observeAsState().value?.getContentIfNotHandled()?.let(onAction)
    val messageEvent = viewModel.message.observeAsState().value
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the event object, so each new message restarts the effect. showSnackbar suspends
    // while the snackbar is shown, and a newer message cancels the wait for the older one.
    LaunchedEffect(messageEvent) {
        messageEvent?.getContentIfNotHandled()?.let { snackbarHostState.showSnackbar(it) }
    }

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val cartViewState by viewModel.cartViewState.collectAsStateWithLifecycle()
    // Treated as an empty cart until the observable first emits.
    val cartIsEmpty by viewModel.cartIsEmpty.subscribeAsState(true)
    // Read into locals so the when branches can smart-cast them to non-null.
    val widgets = state.widgets
    val errorViewData = state.errorViewData

    Box(Modifier.fillMaxSize()) {
        // isLoading is checked first. load() clears the error and sets loading, so a retry shows
        // the spinner. Widgets from an earlier load are kept but hidden while loading.
        when {
            state.isLoading -> LottieProgress(Modifier.align(Alignment.Center))
            // Retry sends Reload, which the view model answers by calling load() again.
            errorViewData != null -> ShoppingErrorScreen(
                errorViewData = errorViewData,
                clickAction = { viewModel.onUiEvent(ShoppingUiEvent.Reload()) },
                modifier = Modifier.fillMaxSize(),
            )
            // The screen title falls back to the title from the navigation arguments when the
            // goods title is empty. isCollapsed is a plain view model field, so changing it does
            // not by itself recompose the screen.
            widgets != null -> GoodsDetailScreenContent(
                isLoggedIn = viewModel.isLoggedIn,
                selectedSize = state.selectedSize,
                widgets = widgets,
                screenTitle = widgets.title.ifEmpty { viewModel.title },
                cartIsEmpty = cartIsEmpty,
                isCollapsed = viewModel.isCollapsed(),
                cartViewState = cartViewState,
                imageLoaderHolder = imageLoaderHolder,
                onUiEvent = viewModel::onUiEvent,
                onCollapseChange = viewModel::onCollapseChange,
                onBack = { navigator.navigateUp() },
            )
        }
        // Drawn after the content so it lies above it, at the bottom centre.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
