/*
 * Compose screen for picking a departure city and a destination city. CityFromToSelectScreen puts
 * the view model into a Scaffold with a green top bar and hands its state and callbacks to
 * CityFromToSelectContent. That composable draws a panel of query fields above a result area. The
 * result area layers empty-result text, progress views, the city list, an error view and a
 * snackbar host, and ViewState decides which of them appear. User input goes back to the view
 * model only through method references, while one-shot error messages arrive as a
 * ViewModelSingleEvent and are shown as snackbars.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgressFullSizeView
import com.dorridex.sdek.core.ui.components.composite.errors.ErrorView
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarGreen
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectMode
import com.dorridex.sdek.feature.location.fromtocityselect.ui.domain.model.ViewState
import com.dorridex.sdek.feature.location.fromtocityselect.ui.domain.viewmodel.CityFromToSelectViewModel

import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CityFromToSelectScreen(viewModel: CityFromToSelectViewModel) {
    val scaffoldState = rememberScaffoldState(

    )

    // System back goes to the same onBackPressed that the toolbar's back arrow calls, so both
    // paths reach the view model the same way.
    BackHandler {
        viewModel.onBackPressed()
    }

    // The content lambda gets the Scaffold's inner padding and applies it, so the content is laid
    // out below the top bar.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CdekTopBarGreen(
                title = viewModel.screenTitle,
                onBackClick = viewModel::onBackPressed
            )
        },
        content = { paddingValue ->
            CityFromToSelectContent(
                modifier = Modifier
                    .padding(paddingValue)
                    .fillMaxWidth()
                    .semantics { testTagsAsResourceId = true },
                kind = viewModel.selectKind,
                state = viewModel.viewState,
                event = viewModel.errorMessage,
                onQueryTextChanged = viewModel::onQueryTextChanged,
                onQuerySourceChanged = viewModel::onQuerySourceChanged,
                onCitySelected = viewModel::onCitySelected,
                onEndOfList = viewModel::onEndOfList,
                onErrorAction = viewModel::onErrorAction,
            )
        }
    )
}

/**
 * Every parameter has a default, so the composable can be called with no arguments and then shows
 * an empty default ViewState.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun CityFromToSelectContent(
    modifier: Modifier = Modifier,
    kind: CitySelectKind = CitySelectKind.BOTH,
    state: ViewState = ViewState.createDefault(),
    event: ViewModelSingleEvent<String>? = null,
    onQueryTextChanged: (CitySelectMode, String) -> Unit = { _, _ -> },
    onQuerySourceChanged: (CitySelectMode) -> Unit = { _ -> },
    onCitySelected: (City2) -> Unit = {},
    onEndOfList: () -> Unit = {},
    onErrorAction: (ActionData) -> Unit = {},
) {
    // remember keeps one SnackbarHostState across recompositions, and the remembered scope is
    // cancelled when this composable leaves the composition, which also stops any snackbar it
    // launched.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Surface(
            modifier = Modifier.padding(bottom = 4.dp),
            elevation = 4.dp,
        ) {
            CityNamesPanel(
                modifier = Modifier
                    .fillMaxWidth()
                    .setTestTag("CityNamesPanel"),
                citySelectKind = kind,
                enteredTextFrom = state.enteredTextFrom,
                enteredTextTo = state.enteredTextTo,
                isFromCitySelected = state.selectedCityFrom != null,
                isToCitySelected = state.selectedCityTo != null,
                activeEnterMode = state.activeSelectMode,
                onQueryTextChanged = onQueryTextChanged,
                onQuerySourceChanged = onQuerySourceChanged,
            )
        }
        Surface {
            // Box draws its children in order, so later ones paint over earlier ones: the error
            // view and snackbar appear above the list. Each condition is checked on its own, so
            // several layers can show at once.
            Box(modifier = Modifier.fillMaxSize()) {
                if (state.isEmptySearchResultMessageVisible)
                    Text(
                        text = stringResource(id = R.string.empty_search_result),
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 24.dp
                        ),
                        style = MaterialTheme.typography.subtitle1
                    )
                if (state.isFullProgressIndicatorVisible)
                    LottieProgressFullSizeView(modifier = Modifier.fillMaxSize())
                // The list is shown whenever cityList is non-null, including when it is empty, and
                // the progress views can cover it.
                if (state.cityList != null)
                    CityList(
                        modifier = Modifier
                            .fillMaxSize()
                            .setTestTag("CityList"),
                        cityList = state.cityList,
                        onCitySelected = onCitySelected,
                        onEndOfList = onEndOfList,
                    )
                // The fully qualified name calls the top-level AnimatedVisibility instead of the
                // ColumnScope extension that the enclosing Column's receiver would otherwise pick.
                // This lets BoxScope.align place it at the bottom end.
                androidx.compose.animation.AnimatedVisibility(
                    visible = state.isSmallProgressIndicatorVisible,
                    modifier = Modifier.align(Alignment.BottomEnd),
                ) {
                    ProgressSmall(modifier = Modifier.padding(16.dp))
                }
                // When errorActionData is null, no error view is drawn. When it is set, its
                // primary and secondary action clicks go to onErrorAction.
                state.errorActionData?.let { data ->
                    ErrorView(
                        title = data.message,
                        primaryAction = data.primaryAction,
                        secondaryAction = data.secondaryAction,
                        onActionClick = onErrorAction
                    )
                }
                // Snackbars shown through snackbarHostState appear here at the bottom center with
                // horizontal margins, drawn above every other layer.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            horizontal = 16.dp
                        ),
                    snackbar = snackbarContent(snackbarHostState)
                )
            }
        }
    }

    // The event is read during composition. When getContentIfNotHandled yields a message, a
    // coroutine is launched because showSnackbar suspends until the snackbar is gone, and
    // composition itself must not suspend.
    event?.getContentIfNotHandled()?.let {
        coroutineScope.launch {
            snackbarHostState.showSnackbar(message = it)
        }
    }
}
