/*
 * Shows one third-party order's details in a Scaffold whose top bar carries the tracking number
 * and a share action, with a modal bottom sheet over the content. The view model's detailState
 * picks what the body shows: a shimmer while loading, an error panel with retry, or the order
 * itself. Two pieces of state live here and are shared by the order content and the sheet: which
 * kind of action the sheet is for and the comment being typed. The order content fills these in
 * and opens the sheet. The sheet edits the comment and closes itself. System back and the toolbar
 * back both close an open sheet before they leave the screen.
 */
package com.obmeza.sdek.feature.order.thirdparty.detail.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

import com.obmeza.sdek.feature.order.thirdparty.detail.domain.model.InputAction
import com.obmeza.sdek.feature.order.thirdparty.detail.viewmodel.ThirdPartyOrderDetailViewModel
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarWhite
import com.dorridex.sdek.feature.order.thirdparty.R

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ThirdPartyOrderScreen(
    modifier: Modifier = Modifier,
    viewModel: ThirdPartyOrderDetailViewModel,
    imageLoaderHolder: ImageLoaderHolder
) {
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    // Says whether the sheet is for a positive or a negative action and reaches BottomSheetContent
    // as isPositive. It stays false until the order content first opens the sheet.
    val positiveAction = remember {
        mutableStateOf(false)
    }
    // The comment text is held here, not inside the sheet. BottomSheetContent gets the current
    // value and sends each edit back through onCommented, so the text lives in one place.
    val comment = remember {
        mutableStateOf("")
    }
    // The controller can be null when no keyboard is available, so every use of it below goes
    // through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Returning false from confirmValueChange stops swipes and scrim taps from changing the sheet
    // state, so it opens and closes only through the show() and hide() calls below.
    // skipHalfExpanded makes show() go straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true
    )

    // Back closes the sheet when it is open, otherwise leaves the screen
    BackHandler {
        if (sheetState.isVisible) {
            // hide() is a suspend function and needs the composition's coroutine scope. The
            // keyboard is hidden first so it does not stay up over the screen once the sheet is
            // gone.
            coroutineScope.launch {
                keyboardController?.hide()
                sheetState.hide()
            }
        } else {
            // Runs only when no sheet is showing, so the view model's back handling is never
            // reached while the sheet is up.
            viewModel.onBack()
        }
    }

    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            CdekTopBarWhite(
                title = viewModel.detailState.data.trackingNumber,
                actions = listOf(
                    ActionData(
                        "SHARE",
                        "",
                        R.drawable.ic_tabler_share
                    )
                ),
                onBackClick = {
                    if (sheetState.isVisible) {
                        // Closes the sheet like system back does, but this path does not hide the
                        // keyboard.
                        coroutineScope.launch {
                            sheetState.hide()
                        }
                    } else {
                        viewModel.onBack()
                    }
                },
                onActionData = {
                    viewModel.onAction(InputAction.Share)
                }
            )
        },
        content = { innerPaddings ->

            val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

            ModalBottomSheetLayout(
                sheetContent = {

                    BottomSheetContent(
                        isPositive = positiveAction.value,
                        comment = comment.value,
                        onEvent = { action ->
                            viewModel.onAction(action)
                        },
                        onCommented = { value ->
                            comment.value = value
                        },
                        onSheetAction = {
                            coroutineScope.launch {
                                // The sheet's own action closes it with the same steps as system
                                // back: keyboard first, then the sheet.
                                keyboardController?.hide()
                                sheetState.hide()
                            }
                        }
                    )
                },
                sheetState = sheetState,
                sheetShape = sheetShape,
                content = {
                    when {
                        // The branches are checked in order, so while isLoading is true the
                        // shimmer is shown even if an earlier error message is still set.
                        viewModel.detailState.isLoading -> {
                            ThirdPartyOrderShimmer()
                        }
                        // An empty error string means there is no error. Any non-empty message
                        // shows the error panel.
                        viewModel.detailState.error.isNotEmpty() -> {
                            // Retry asks the view model to load again. The next recomposition then
                            // picks the branch from the updated detailState.
                            ThirdPartyOrderScreenError(
                                message = viewModel.detailState.error,
                                onRetry = {
                                    viewModel.onLoadData()
                                }
                            )
                        }
                        else -> {
                            // onSheetAction records which action was chosen and clears the comment
                            // before showing the sheet, so text typed for an earlier action never
                            // carries over.
                            ThirdPartyOrder(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(innerPaddings),
                                viewModel = viewModel,
                                imageLoaderHolder = imageLoaderHolder,
                                onSheetAction = { isPositive ->
                                    positiveAction.value = isPositive
                                    comment.value = ""
                                    coroutineScope.launch { sheetState.show() }
                                }
                            )
                        }
                    }
                }
            )
        }
    )
}
