/*
 * Wires the recipient view model to Compose. The state flow drives the form and the snackbar, and
 * the one-time exit event from the LiveData goes to the caller.
 */
package com.dorridex.sdek.feature.shopping.recipient.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.topbar.ShoppingTopBarTitle
import com.dorridex.sdek.feature.shopping.common.elements.topbar.TopBarParams
import com.dorridex.sdek.feature.shopping.recipient.domain.model.CheckoutRecipientNavigateAction
import com.dorridex.sdek.feature.shopping.recipient.domain.model.CheckoutRecipientUiEvent
import com.dorridex.sdek.feature.shopping.recipient.viewmodel.CheckoutRecipientViewModel
import androidx.compose.foundation.layout.Box

/**
 * The checkout's recipient step: the form under a top bar with back; the form's error message
 * shows in the snackbar, the exit goes to [onExit].
 */
@Composable
fun CheckoutRecipientScreen(
    viewModel: CheckoutRecipientViewModel,
    onExit: (CheckoutRecipientNavigateAction) -> Unit,
) {
    // getContentIfNotHandled gives the event only once, so a recomposition that reads the same
    // LiveData value does not call onExit again.
    viewModel.navigateAction.observeAsState().value?.getContentIfNotHandled()?.let(onExit)
    // Collected only while the lifecycle is at least STARTED.
    val state by viewModel.viewStateSnapshot.collectAsStateWithLifecycle()
    val scaffoldState = rememberScaffoldState()
    // The effect is keyed on the whole state, so a new, unequal state restarts it and shows the
    // message again. A null message removes the effect, which cancels a snackbar that is still
    // showing.
    state.errorMessage?.let { message ->
        LaunchedEffect(state) { scaffoldState.snackbarHostState.showSnackbar(message) }
    }
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            ShoppingTopBarTitle(
                TopBarParams(isBackButtonVisible = true),
                true,
                { viewModel.onUiEvent(CheckoutRecipientUiEvent.OnBack) },
                {},
                stringResource(R.string.shopping_ckeckout_delivery_recipient),
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // The provider lambda reads the state only when the content calls it.
            CheckoutRecipientContent(viewStateProvider = { state }, onUiEvent = viewModel::onUiEvent)
        }
    }
}
