/*
 * Renders the loyalty-level screen inside a Scaffold with three parts: a light-gray top bar whose
 * back button emits OnBackClick, a body chosen by the current view state, and a snackbar for error
 * messages. The body is a full-size Box with pull-to-refresh. Pulling emits OnRefresh, and the
 * spinner shows only while a ShowData state reports isPullRefreshVisible, so Loading and Error
 * never show it. User actions leave the screen only through onUiEvent. The caller passes viewState
 * in, and error text is read from the view model's errorMessage LiveData.
 */
package com.dorridex.sdek.v2.modules.loyaltylevels.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarLightGray
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.loyaltylevels.domain.model.UserLoyaltyLevelViewState
import com.dorridex.sdek.v2.modules.loyaltylevels.viewmodel.UserLoyaltyLevelViewModel
import kotlinx.coroutines.launch

@Composable
fun UserLoyaltyLevelScreen(
    viewModel: UserLoyaltyLevelViewModel,
    viewState: UserLoyaltyLevelViewState,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (UserLoyaltyLevelUiEvent) -> Unit,
) {
    // Remembered across recompositions so the Scaffold and the error block below share one
    // snackbar host state.
    val scaffoldState = rememberScaffoldState()
    // Composition-bound scope, needed because showSnackbar is a suspend function and cannot be
    // called directly from composable code; its coroutines are cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CdekTopBarLightGray(
                stringResource(R.string.user_loyalty_level_title),
                onBackClick = { onUiEvent(UserLoyaltyLevelUiEvent.OnBackClick) },
            )
        },
        snackbarHost = { SnackbarHost(it) },
        content = { innerPaddings ->
            val isRefreshIndicatorVisible = when (viewState) {
                is UserLoyaltyLevelViewState.ShowData -> viewState.isPullRefreshVisible
                else -> false
            }

            val pullRefreshState =
                rememberPullRefreshState(isRefreshIndicatorVisible, { onUiEvent(UserLoyaltyLevelUiEvent.OnRefresh) })

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
                    .background(AppTheme.cdekColors.backgroundVariant),
                contentAlignment = Alignment.TopStart
            ) {
                // Picks the body from the state: Loading shows a shimmer, Error an error view and
                // ShowData the content; any other state leaves the Box holding only the refresh
                // indicator.
                when (viewState) {
                    UserLoyaltyLevelViewState.Loading -> {
                        // Only horizontal padding is applied here, unlike the Error branch, which
                        // uses the Scaffold's inner paddings.
                        UserLoyaltyLevelShimmer(Modifier.padding(horizontal = 16.dp))
                    }
                    is UserLoyaltyLevelViewState.Error -> {
                        UserLoyaltyLevelError(
                            modifier = Modifier.padding(innerPaddings),
                            onUiEvent = onUiEvent
                        )
                    }
                    is UserLoyaltyLevelViewState.ShowData -> {
                        // No modifier is passed, so the Scaffold's inner paddings are not applied
                        // to the content in this branch.
                        UserLoyaltyLevelContent(
                            viewState = viewState,
                            imageLoaderHolder = imageLoaderHolder,
                            onUiEvent = onUiEvent
                        )
                    }
                    else -> {
                        // Do nothing
                    }
                }

                // Pull refresh
                PullRefreshIndicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    refreshing = isRefreshIndicatorVisible,
                    state = pullRefreshState,
                    contentColor = MaterialTheme.colors.primary
                )
            }

            // Each error message is shown only once
            viewModel.errorMessage.observeAsState().value?.getContentIfNotHandled()?.let { error ->
                if (error.isNotBlank()) {
                    // showSnackbar suspends until the snackbar is dismissed, so it runs in the
                    // remembered scope instead of blocking composition.
                    coroutineScope.launch {
                        scaffoldState.snackbarHostState.showSnackbar(error)
                    }
                }
            }
        }
    )
}
