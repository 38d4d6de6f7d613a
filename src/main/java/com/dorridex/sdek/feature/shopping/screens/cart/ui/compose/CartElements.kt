/*
 * Draws the parts of the cart screen: the first-load spinner, the empty cart, the delivery note,
 * one row per cart item, the total sheet and the out-of-stock dialog. None of them holds state.
 * Each takes view data and lock flags from its caller and turns taps into CartScreenUiEvent values
 * or plain callbacks, so the view model decides what a tap does.
 */
package com.dorridex.sdek.feature.shopping.screens.cart.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.CartItemViewData
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.CartViewData
import com.dorridex.sdek.feature.shopping.common.ShoppingStyle
import com.dorridex.sdek.feature.shopping.common.elements.counter.ItemCounter
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.cart.domain.model.CartScreenUiEvent
import com.dorridex.sdek.feature.shopping.screens.detail.ui.theme.DetailStyle

/** The cart's first load. */
@Composable
internal fun CartShimmer() {
    // The box fills the screen, so the Lottie spinner sits in its middle.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LottieProgress() }
}

/** An empty cart, with the way to the catalog. */
@Composable
internal fun CartEmptyScreen(clickAction: () -> Unit) {
    // The test tag "CartEmpty" marks this state for UI tests. The column centres the title,
    // message and button on both axes.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).setTestTag("CartEmpty"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.shopping_cart_empty_title), style = MaterialTheme.typography.h6)
        Spacer(Modifier.height(8.dp))
        Text(text = stringResource(R.string.shopping_cart_empty_message), textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // The button only calls clickAction; where it leads is up to the caller.
        Button(onClick = clickAction) { Text(text = stringResource(R.string.shopping_cart_empty_button_main)) }
    }
}

/** The delivery note above the cart's items. */
@Composable
internal fun CartDeliveryCard(text: String) {
    // The first padding is the outer margin and the background fills what is left inside it. The
    // second padding then insets the text within the rounded box. Swapping the order would put the
    // colour under the margin too.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp)
            .background(DetailStyle.cartBottomSheetMessageBackground, RoundedCornerShape(8.dp))
            .padding(12.dp),
    )
}

/**
 * A cart line: picture, name, option, price, the counter and the delete button. The counter and
 * the button are locked while a call runs ([isEnabled], [isDeleteEnabled]); the line a call runs
 * for ([selectedItemId]) shows the counter's spinner.
 */
@Composable
internal fun CartScreenItem(
    selectedItemId: ShoppingCartItemId?,
    isEnabled: Boolean,
    isDeleteEnabled: Boolean,
    data: CartItemViewData,
    imageLoaderHolder: ImageLoaderHolder,
    onClickAction: (ShoppingUiEvent) -> Unit,
) {
    // Because clickable comes before padding, a tap anywhere on the row, its padding included,
    // opens the goods with the item's id and name.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClickAction(CartScreenUiEvent.OpenGoods(data.id, data.name)) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .setTestTag("CartItem"),
        verticalAlignment = Alignment.Top,
    ) {
        AsyncImage(
            model = data.image,
            contentDescription = null,
            imageLoader = imageLoaderHolder.imageLoader,
            modifier = Modifier.size(72.dp),
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width is left between the 72 dp picture and
        // the delete button.
        Column(Modifier.weight(1f)) {
            Text(text = data.name, maxLines = 2)
            data.optionTitle?.let { Text(text = it, style = MaterialTheme.typography.caption) }
            Text(text = data.price, style = MaterialTheme.typography.subtitle1)
            // An item out of stock shows a red note in place of the counter, so its count can't be
            // changed, only deleted.
            if (data.isOutOfStock()) {
                Text(text = stringResource(R.string.shopping_cart_unavailable), color = ShoppingStyle.redTextColor)
            } else {
                // The counter spins only on the line a call runs for: isEnabled false together
                // with selectedItemId equal to data.id gives isLoading true. The other lines then
                // get a disabled counter without a spinner, and with isEnabled true no line spins.
                // The counter is enabled only when both the screen and the item's own counter
                // allow it.
                ItemCounter(
                    viewData = data.counter.copy(
                        isLoading = isEnabled.not() && selectedItemId == data.id,
                        isEnabled = isEnabled && data.counter.isEnabled,
                    ),
                    onCountChanged = { count, _ -> onClickAction(CartScreenUiEvent.ChangeCount(data.id, count)) },
                )
            }
        }
        // The delete button sends Delete for this line alone. It is locked by isDeleteEnabled,
        // apart from the counter's lock.
        IconButton(enabled = isDeleteEnabled, onClick = { onClickAction(CartScreenUiEvent.Delete(data.id)) }) {
            Icon(painter = painterResource(R.drawable.ic_tabler_trash), contentDescription = stringResource(R.string.shopping_cart_delete))
        }
    }
}

/**
 * The cart's sheet: the goods count and total, and the button that checks out (or, when the only
 * item is out of stock, deletes it).
 */
@Composable
internal fun CartBottomSheet(
    cart: CartViewData,
    isLoading: Boolean,
    isDeleteAllEnabled: Boolean,
    onClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp).setTestTag("CartBottomSheet")) {
        Row(Modifier.fillMaxWidth()) {
            // The count text takes all the width left of the total price.
            Text(text = stringResource(R.string.shopping_count_cart, cart.totalCount), modifier = Modifier.weight(1f))
            Text(text = cart.totalPrice, style = MaterialTheme.typography.h6)
        }
        Spacer(Modifier.height(8.dp))
        // One button serves both cases. It only calls onClick, so the caller picks between
        // checkout and delete, and it is disabled while isLoading.
        Button(onClick = onClick, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
            // Only the label follows isDeleteAllEnabled: true shows the delete text, false the buy
            // text.
            Text(text = stringResource(if (isDeleteAllEnabled) R.string.shopping_cart_delete else R.string.shopping_cart_buy))
        }
    }
}

/** Asks whether to delete the goods that are out of stock. */
@Composable
internal fun CartOutOfStockDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // A tap outside the dialog, the back button and the cancel button all call onDismiss; only the
    // delete button calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title) },
        text = { Text(text = message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.shopping_cart_delete)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.action_cancel)) } },
    )
}
