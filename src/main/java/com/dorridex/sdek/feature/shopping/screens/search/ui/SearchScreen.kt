/*
 * Draws the shopping search screen from a SearchViewModel and sends its events back to it. On each
 * composition it reads the current search state, hands any pending navigation event to
 * DirectionRequestHandler with the navigator, and lays out a Scaffold with a search top bar and a
 * content box. The top bar and the result list both read viewModel.searchString. Pending error
 * messages that are not blank appear as short snackbars.
 */
package com.dorridex.sdek.feature.shopping.screens.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.feature.shopping.common.elements.navigation.composable.DirectionRequestHandler
import com.dorridex.sdek.feature.shopping.common.elements.topbar.ShoppingTopBarSearch
import com.dorridex.sdek.feature.shopping.common.elements.topbar.TopBarParams
import com.dorridex.sdek.feature.shopping.screens.search.viewmodel.SearchUIState
import com.dorridex.sdek.feature.shopping.screens.search.viewmodel.SearchViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch

@Composable
fun SearchScreen(viewModel: SearchViewModel, navigator: DestinationsNavigator) {
    // The same method reference goes to the top bar handler and to the content composables, so all
    // of them report UI events to this view model.
    val onUiEvent = viewModel::onShoppingUiEvent
    // The state is copied into a local val so the `when` below can smart-cast it, which is what
    // gives the ShowSearchResult branch access to `data`.
    val state = viewModel.state.value

    // Nothing is navigated when the observed value is null or when getContentIfNotHandled returns
    // null.
    viewModel.navigation.observeAsState().value?.getContentIfNotHandled()
        ?.let { DirectionRequestHandler.handle(it, navigator) }

    // remember gives the top bar the same TopBarParams instance on every recomposition.
    val topBarParams = remember {
        TopBarParams(true)

    }
    // scaffoldState owns the snackbarHostState that the error block at the end uses.
    val scaffoldState = rememberScaffoldState()
    // This scope belongs to the composition, so a snackbar still pending is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()

    // handling single emitted errors with snackbar

    Scaffold(scaffoldState = scaffoldState, snackbarHost = {
        SnackbarHost(hostState = it, modifier = Modifier.wrapContentWidth()) { data ->
            Snackbar(
                snackbarData = data,
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 16.dp)
            )
        }
    }, topBar = {

        ShoppingTopBarSearch(
            searchString = viewModel.searchString,
            isNeedBack = true,
            params = topBarParams,
            enabled = true,
            onBackClick = remember(navigator) { { navigator.backClickHandler() } },
            searchEventHandler = searchEventHandler(viewModel, onUiEvent),
            onSearchTextChange = searchChangeHandler(viewModel))
    }) { scaffoldInnerPadding ->
        // default pane
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(scaffoldInnerPadding)) {
            // Any state type not listed falls to the empty else branch and leaves the box blank.
            when (state) {
                is SearchUIState.ShowStartMessage -> SearchStartContent()
                is SearchUIState.ShowEmptyResult -> SearchEmptyResultsContent(onUiEvent = onUiEvent)
                is SearchUIState.ShowSearchResult -> SearchListContent(viewModel.searchString,
                                                                       state.data,
                                                                       onUiEvent,
                                                                       searchListCallback(viewModel))

                else -> {
                }

            }
                }
    }



    // snackbar
    viewModel.errorMessage.observeAsState().value?.getContentIfNotHandled()?.let {
        // A blank message, such as "  ", shows no snackbar.
        if (it.isNotBlank()) {
            // showSnackbar suspends, so it must run in a coroutine rather than in the composable
            // body.
            scope.launch {
                scaffoldState.snackbarHostState.showSnackbar(message = it, duration = SnackbarDuration.Short)
            }
        }
    }

}
