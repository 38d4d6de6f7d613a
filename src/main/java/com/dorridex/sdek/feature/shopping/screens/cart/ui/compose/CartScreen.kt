/*
 * Draws the shopping cart screen as a Scaffold whose body shows one of several states, chosen from
 * the view model's view state and login flag. One-shot navigation events from two LiveData streams
 * are read during composition. They are either routed through DirectionRequestHandler or passed to
 * the caller's listener. Each new view state restarts the analytics observer's effects, which also
 * get the snackbar host state. A cart with items is shown inside a pull-to-refresh container whose
 * refresh reloads through the view model, and viewModel.onResume is handed to
 * LifecycleEventEffect.
 */
package com.dorridex.sdek.feature.shopping.screens.cart.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.compose.LifecycleEventEffect
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ShoppingErrorScreen
import com.dorridex.sdek.feature.shopping.common.elements.loginscreen.LoginScreen
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigateAction
import com.dorridex.sdek.feature.shopping.common.elements.navigation.composable.DirectionRequestHandler
import com.dorridex.sdek.feature.shopping.common.elements.topbar.ShoppingTopBarTitle
import com.dorridex.sdek.feature.shopping.common.elements.topbar.TopBarParams
import com.dorridex.sdek.feature.shopping.screens.cart.viewmodel.CartScreenViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CartScreen(
    viewModel: CartScreenViewModel,
    navigator: DestinationsNavigator,
    imageLoaderHolder: ImageLoaderHolder,
    navigateActionListner: (NavigateAction) -> Unit
) {
    val scaffoldState = rememberScaffoldState()

    // This runs in composition, so it is evaluated again on every recomposition. Navigation
    // happens only when an observed value exists and getContentIfNotHandled returns non-null.
    viewModel.navigation.observeAsState().value
        ?.getContentIfNotHandled()?.let { directionRequest ->
            DirectionRequestHandler.handle(directionRequest, navigator)
        }

    // This works the same way as the navigation block above, but the action goes to the caller's
    // listener instead of the navigator.
    viewModel.navigateAction.observeAsState().value
        ?.getContentIfNotHandled()?.let { navigateAction ->
            navigateActionListner(navigateAction)
        }

    val screenViewState by viewModel.viewState.collectAsStateWithLifecycle()
    // This is kept as a State rather than a delegate. It is read through .value inside the content
    // lambda, so a login change recomposes that scope.
    val isLoggedIn = viewModel.isLoggedIn.collectAsStateWithLifecycle()
    // A new TopBarParams is built on every composition of CartScreen.
    val topBarParams = TopBarParams(true)

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            ShoppingTopBarTitle(
                topBarParams = topBarParams,
                cartIsEmpty = true,
                backAction = { navigator.navigateUp() },
                {},
                titleText = stringResource(id = R.string.shopping_cart_title)
            )
        },
        snackbarHost = { SnackbarHost(it) },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                val cartIsEmpty = screenViewState.cartStateViewData.cartIsEmpty
                val isLoading = screenViewState.cartStateViewData.isLoading
                // The effect is keyed on the whole view state. Each new snapshot cancels the
                // running effect and starts it again with the new values.
                LaunchedEffect(screenViewState) {
                    viewModel.analyticsObserver.cartScreenEffects(
                        snapshot = screenViewState,
                        cartIsEmpty = cartIsEmpty,
                        snackBarHostState = scaffoldState.snackbarHostState,
                        viewModel = viewModel,
                    )
                }
                when {
                    (cartIsEmpty && isLoading) -> {
                        // Branches are checked top to bottom, so their order decides the screen.
                        // For example, cartIsEmpty=true, isLoading=true and isLoggedIn=false shows
                        // the shimmer, not the login prompt.
                        CartShimmer()
                    }

                    // The login prompt comes before the error and empty states. A logged-out user
                    // whose cart has items also sees it, unless the empty-and-loading case matched
                    // first.
                    !isLoggedIn.value -> {
                        LoginScreen(
                            text = stringResource(id = R.string.shopping_cart_login_message),
                            clickAction = {
                                with(viewModel) {
                                    // The click event is reported before login is opened.
                                    loginButtonClickedEvent()
                                    openLogin()
                                }
                            }
                        )
                    }

                    // An error is shown only when the cart is empty. With items present, an error
                    // falls through to the normal content. The !! below depends on the null check
                    // in this condition.
                    screenViewState.errorViewData != null && cartIsEmpty -> {
                        ShoppingErrorScreen(
                            errorViewData = screenViewState.errorViewData!!,
                            clickAction = { viewModel.load(userInitiated = true) },
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    // This branch is reached only when the user is logged in and there is no error
                    // view data.
                    cartIsEmpty -> {
                        CartEmptyScreen(
                            clickAction = {
                                viewModel.goCategories()
                            }
                        )
                    }

                    else -> {
                        // This scope is tied to this branch. Leaving the content branch cancels
                        // any reload it launched.
                        val scope = rememberCoroutineScope()
                        // The spinner needs both flags. For example, isUpdateIndicatorVisible=true
                        // with isLoading=false gives refreshing=false.
                        val refreshing = screenViewState.isUpdateIndicatorVisible && isLoading
                        // A pull past 60dp starts the refresh callback.
                        val state = rememberPullRefreshState(
                            refreshing,
                            {
                                scope.launch {
                                    // This reload passes needWarning=true, while the error
                                    // screen's retry passes userInitiated=true.
                                    viewModel.load(needWarning = true)
                                }
                            },
                            refreshThreshold = 60.dp
                        )

                        Box(
                            modifier = Modifier.pullRefresh(state),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The collapse callback maps its Boolean to two separate view model
                            // actions, collapse when true and expand when false.
                            CartScreenContent(
                                screenViewState,
                                viewModel.isCollapsed(),
                                imageLoaderHolder,
                                { event ->
                                    viewModel.onUiEvent(event)
                                },
                                { isCollapsed ->
                                    if (isCollapsed) viewModel.cartCollapseAction() else viewModel.cartExpandAction()
                                }
                            )
                            // The indicator is placed after the content in the same Box, so it is
                            // drawn on top, centred at the top edge.
                            PullRefreshIndicator(
                                refreshing,
                                state,
                                Modifier.align(Alignment.TopCenter),
                                contentColor = MaterialTheme.colors.primary
                            )
                        }
                    }
                }
            }
        },
    )

    // This is registered after the Scaffold, and viewModel.onResume is given as its onResume
    // callback.
    LifecycleEventEffect(
        onResume = {
            viewModel.onResume()
        }
    )
}
