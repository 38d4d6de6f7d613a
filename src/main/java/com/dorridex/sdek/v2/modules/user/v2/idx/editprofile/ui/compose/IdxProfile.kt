/*
 * Renders the profile screen inside a Scaffold and picks its body from the viewMode in the view
 * model's state, which is collected with lifecycle awareness so the screen recomposes when the
 * state changes. User input goes back through viewModel.onEvent and onAction, and both the toolbar
 * and system back call viewModel.onBack. A local flag links the toolbar's clean action to a
 * confirmation dialog that IdxProfileContent draws. Messages from the view model's LiveData appear
 * as short snackbars.
 */
package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarWhite
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.ViewMode
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.viewmodel.IdxViewModel
import kotlinx.coroutines.launch

@Composable
internal fun IdxProfile(
    viewModel: IdxViewModel,
    navigateAction: () -> Unit = {},
) {
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    val viewMode = viewState.value.viewMode
    // System back goes through viewModel.onBack, the same path as the toolbar's back button.
    BackHandler { viewModel.onBack() }
    // This flag lives in the composable, not the view model. The toolbar action sets it to true
    // and closeDilaog from the content sets it to false. remember keeps it across recompositions
    // but not across a configuration change.
    val isClearDataConfirmationDialogVisible = remember { mutableStateOf(false) }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            val screenTitle = stringResource(id = viewState.value.screenTitleId)
            val actions = if (viewMode == ViewMode.RequestCdekId) {
                // The clean action appears only in RequestCdekId mode, and onActionData ignores
                // which action fired, so tapping it always opens the dialog.
                listOf(ActionData("CLEAN", "", R.drawable.ic_tabler_clean))
            } else {
                emptyList()
            }
            CdekTopBarWhite(
                title = screenTitle,
                onBackClick = { viewModel.onBack() },
                actions = actions,
                onActionData = { isClearDataConfirmationDialogVisible.value = true }
            )
        },
        snackbarHost = { SnackbarHost(it) }
    ) { paddings ->
        Box(modifier = Modifier.padding(paddings), Alignment.TopStart) {
            // Any mode not listed below goes to the empty else branch and leaves the padded Box
            // blank.
            when (viewMode) {
                ViewMode.RequestCdekId -> {
                    // viewState is passed as a lambda, so the content reads the current value when
                    // it runs instead of getting one fixed at this call.
                    IdxProfileContent(
                        viewStateProvider = { viewState.value },
                        showClearDialog = isClearDataConfirmationDialogVisible.value,
                        navigateAction = navigateAction,
                        onEvent = viewModel::onEvent,
                        onAction = viewModel::onAction,
                        closeDilaog = { isClearDataConfirmationDialogVisible.value = false }
                    )
                }

                ViewMode.EditData,
                ViewMode.FillData -> {
                    // Edit and fill modes share one content composable, which gets no navigation,
                    // action or dialog callbacks.
                    IdxEditProfileContent(
                        viewStateProvider = { viewState.value },
                        onEvent = viewModel::onEvent
                    )
                }
                else -> {}
            }
        }
    }

    // Each message from the view model is shown once as a short snackbar
    val message = viewModel.message.observeAsState()
    message.value?.getContentIfNotHandled()?.let {
        // Blank text is skipped. showSnackbar suspends, so it runs in the remembered scope rather
        // than in composition.
        if (it.isNotBlank()) {
            val text = it
            coroutineScope.launch {
                scaffoldState.snackbarHostState.showSnackbar(
                    message = text,
                    duration = SnackbarDuration.Short
                )
            }
        }
    }
}
