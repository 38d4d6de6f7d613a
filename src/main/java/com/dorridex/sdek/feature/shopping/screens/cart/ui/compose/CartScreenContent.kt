/*
 * Shows the shopping cart as a bottom-sheet scaffold, with the delivery disclaimer and cart items
 * in the scrollable body and the checkout summary in the sheet. The sheet starts collapsed or
 * expanded according to isCollapsed. Drag transitions the sheet accepts, and the collapse
 * triggered by scrolling, are reported upward through onUiAction, where true means collapsed. Item
 * and checkout actions go out through onUiEvent. If the cart holds any out-of-stock item, checkout
 * first opens a dialog, and confirming it sends DeleteUnavailable.
 */
package com.dorridex.sdek.feature.shopping.screens.cart.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.cart.domain.model.CartScreenUiEvent
import com.dorridex.sdek.feature.shopping.screens.cart.domain.model.CartScreenViewStateSnapshot
import com.dorridex.sdek.feature.shopping.screens.detail.ui.theme.DetailStyle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun CartScreenContent(
    screenViewData: CartScreenViewStateSnapshot,
    isCollapsed: Boolean,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (ShoppingUiEvent) -> Unit,
    onUiAction: (Boolean) -> Unit
) {
    // The dialog flag is held with remember, not rememberSaveable, so it survives recomposition
    // but is reset when the activity is recreated.
    val openOutOfStockDialog = remember { mutableStateOf(false) }
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = BottomSheetState(
            initialValue = if (isCollapsed) BottomSheetValue.Collapsed else BottomSheetValue.Expanded,
            density = LocalDensity.current,
            confirmValueChange = remember(onUiAction) {
                { newState ->
                    onUiAction(newState == BottomSheetValue.Collapsed)
                    // Returning true accepts every requested transition, so the lambda only
                    // reports the target state; for example, dragging the sheet to Collapsed calls
                    // onUiAction(true).
                    true
                }
            }
        )
    )

    val scrollState = rememberScrollState()

    // Collapses the sheet when the content is scrolled while the sheet is expanded.
    LaunchedEffect(screenViewData) {
        // The combined boolean with distinctUntilChanged and filter reacts only to a false-to-true
        // change, so a scroll that starts while the sheet is expanded triggers one collapse rather
        // than one per frame. Because the effect is keyed on screenViewData, the collector
        // restarts whenever a new snapshot arrives.
        snapshotFlow { scrollState.isScrollInProgress && scaffoldState.bottomSheetState.isExpanded }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                // collapse() suspends until the animation ends, so the parent is told only after
                // the sheet has actually collapsed.
                scaffoldState.bottomSheetState.collapse()
                onUiAction(true)
            }
    }

    // A null cart or a null item list yields false, which lets checkout proceed without the
    // dialog.
    val hasOutOfStock = screenViewData.cartStateViewData.cart?.items
        ?.any { it.isOutOfStock() } ?: false

    BottomSheetScaffold(
        sheetContent = {
            screenViewData.cartStateViewData.cart?.let { cart ->
                CartBottomSheet(
                    cart = cart,
                    isLoading = screenViewData.isDeleteLoading || screenViewData.cartStateViewData.isLoading,
                    isDeleteAllEnabled = hasOutOfStock && cart.items.size == 1,
                    onClick = remember(hasOutOfStock, onUiEvent) {
                        {
                            // Any out-of-stock item blocks direct checkout, and the user must
                            // first agree to remove the unavailable items.
                            if (hasOutOfStock) {
                                openOutOfStockDialog.value = true
                            } else {
                                onUiEvent(CartScreenUiEvent.Checkout)
                            }
                        }
                    }
                )
            }
        },
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        sheetBackgroundColor = DetailStyle.cartBottomSheetBackground,
        sheetPeekHeight = 82.dp,
        content = { bottomSheetInnerPaddings ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottomSheetInnerPaddings)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The delivery card is drawn only when both the cart and its disclaimer are
                // non-null.
                screenViewData.cartStateViewData.cart?.deliveryDisclaimer?.let { disclaimerText ->
                    CartDeliveryCard(disclaimerText)
                }

                Spacer(modifier = Modifier.height(12.dp))
                // Two flags gate each row independently: the whole row is disabled while the cart
                // is loading, and only its delete action is disabled while a delete is running.
                screenViewData.cartStateViewData.cart?.items?.forEach { data ->
                    CartScreenItem(
                        selectedItemId = screenViewData.id,
                        isEnabled = !screenViewData.cartStateViewData.isLoading,
                        isDeleteEnabled = !screenViewData.isDeleteLoading,
                        data = data,
                        imageLoaderHolder = imageLoaderHolder,
                        onClickAction = remember(onUiEvent) {
                            { event -> onUiEvent(event) }
                        }
                    )
                }
            }
        }
    )

    // The dialog is composed after the scaffold, so it overlays the whole screen while the flag is
    // true.
    if (openOutOfStockDialog.value) {
        val title = stringResource(R.string.shopping_cart_dialog_title)
        val message = stringResource(R.string.shopping_cart_dialog_message)

        val onDismiss: () -> Unit = remember {
            { openOutOfStockDialog.value = false }
        }
        val onConfirm: () -> Unit = remember(onUiEvent) {
            {
                // The dialog is hidden before the event is sent, so it does not stay open while
                // the unavailable items are being removed.
                openOutOfStockDialog.value = false
                onUiEvent(CartScreenUiEvent.DeleteUnavailable)
            }
        }

        CartOutOfStockDialog(
            title = title,
            message = message,
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }
}
