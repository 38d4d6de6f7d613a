/*
 * Renders the order payment screen from the view model's state and sends user actions back to the
 * view model as OrderPaymentV2UiEvent values. The state is collected with lifecycle awareness, and
 * the body is one of three views: a shimmer while loading, an error block when error data exists,
 * or the content otherwise. A launched effect watches the snackbar message in that same state and
 * shows it through the scaffold's snackbar host.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarWhite
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.viewmodel.OrderPaymentV2ViewModel

import kotlinx.coroutines.flow.filter

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderPaymentV2Screen(
    viewModel: OrderPaymentV2ViewModel,
    onPhoneNumberBindingCreated: (PhoneValidationViewBinding) -> Unit = {},
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen keeps the last state
    // it received until it is visible again.
    val viewState by viewModel.screenViewState.collectAsStateWithLifecycle()
    // One function reference is passed to the top bar, the error block and the content, so every
    // UI event goes through the same view model entry point.
    val onUiEvent = viewModel::onOrderPaymentV2UiEvent
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // A title from the state takes priority. A null title falls back to the payment string
    // resource.
    val appBarTitle: String = viewState.title ?: stringResource(id = R.string.payment)

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CdekTopBarWhite(
                title = appBarTitle,
                onBackClick = { onUiEvent(OrderPaymentV2UiEvent.OnBack) }
            )
        },
        snackbarHost = { state ->
            SnackbarHost(hostState = state)
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .semantics { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The loading check comes before the error check, so error data that is set while
            // loading is still true is not shown until loading ends.
            if (viewState.isLoading) {
                OrderPaymentV2ScreenShimmer()
            } else if (viewState.mainScreenErrorData != null) {
                Spacer(modifier = Modifier.height(44.dp))
                OrderPaymentV2ScreenError(
                    data = viewState.mainScreenErrorData!!,
                    onUiEvent = onUiEvent
                )
            } else {
                // The content reads the latest state through a provider lambda
                OrderPaymentV2Content(
                    viewStateProvider = { viewState },
                    onPhoneNumberBindingCreated = onPhoneNumberBindingCreated,
                    onUiEvent = onUiEvent
                )
            }
        }
    }

    // Keyed on the snackbar host, so the effect is not restarted by state changes. snapshotFlow emits
    // the current message on start, and null or empty messages are dropped.
    LaunchedEffect(key1 = scaffoldState.snackbarHostState) {
        // snapshotFlow emits only when the message value changes, so the same text repeated is not
        // shown twice in a row. showSnackbar suspends until the snackbar is dismissed, so messages
        // are shown one at a time.
        snapshotFlow { viewState.snackbarMessage }
            .filter { !it.isNullOrEmpty() }
            .collect { message ->
                scaffoldState.snackbarHostState.showSnackbar(message.orEmpty())
            }
    }
}
