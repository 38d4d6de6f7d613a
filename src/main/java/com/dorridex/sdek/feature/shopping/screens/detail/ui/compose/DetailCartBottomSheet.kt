/*
 * Draws the goods detail's cart sheet from a CartBottomSheetViewstate, and wraps the size table's
 * sheet content. The price row comes first. Under it, exactly one of three branches shows, checked
 * in order: the unavailable text, the in-cart row, or the add button. The sheet keeps no state of
 * its own; every tap goes to a callback.
 */
package com.dorridex.sdek.feature.shopping.screens.detail.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.ShoppingStyle
import com.dorridex.sdek.feature.shopping.common.elements.counter.CountChange
import com.dorridex.sdek.feature.shopping.common.elements.counter.ItemCounter
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.CartBottomSheetViewstate
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.SizeGrid
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.infoblocks.SizeTableBottomSheetContent

/**
 * The goods detail's cart sheet: the price, then why the goods can't be bought, or the button
 * that puts them into the cart ([detailAction]); goods in the cart show their counter
 * ([onValueChange]), the delete button ([onDelete]) and the way to the cart.
 */
@Composable
internal fun CartBottomSheet(
    viewState: CartBottomSheetViewstate,
    detailAction: () -> Unit,
    onDelete: () -> Unit,
    onValueChange: (Int, CountChange) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp).setTestTag("DetailCartSheet")) {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(text = viewState.price, style = MaterialTheme.typography.h5)
            // The view model leaves discountPrice empty when the goods have no raw price, and then
            // neither the spacer nor the second price is drawn.
            if (viewState.discountPrice.isNotEmpty()) {
                Spacer(Modifier.width(8.dp))
                // The other price is struck through and set in the smaller body2 style.
                Text(text = viewState.discountPrice, style = MaterialTheme.typography.body2.copy(textDecoration = TextDecoration.LineThrough))
            }
        }
        Spacer(Modifier.height(12.dp))
        // Copied into a local so that the when branch below can use it as a non-null String.
        val unavailableText = viewState.unavailableText
        // The unavailable text wins over the in-cart row. Goods already in the cart in an
        // out-of-stock size show only the text, with no counter and no delete button.
        when {
            unavailableText != null -> Text(text = unavailableText, color = ShoppingStyle.redTextColor)
            viewState.isInCart -> Row(verticalAlignment = Alignment.CenterVertically) {
                // The counter reports both the new count and the kind of change to onValueChange.
                ItemCounter(viewData = viewState.counter, onCountChanged = onValueChange)
                // Delete is disabled while the counter reports loading, the same check the add
                // button uses.
                IconButton(onClick = onDelete, enabled = !viewState.isLoading()) {
                    Icon(painter = painterResource(R.drawable.ic_tabler_trash), contentDescription = stringResource(R.string.shopping_cart_delete))
                }
                // This button also calls detailAction. The view model treats that as going to the
                // cart while the goods are in it. Its weight lets it fill the rest of the row, and
                // it stays enabled during loading.
                Button(onClick = detailAction, modifier = Modifier.weight(1f)) {
                    Text(text = stringResource(R.string.shopping_detail_go_to_cart))
                }
            }
            else -> Button(onClick = detailAction, enabled = !viewState.isLoading(), modifier = Modifier.fillMaxWidth()) {
                // Disabled while a cart call is loading, so a second tap cannot start another add.
                Text(text = stringResource(R.string.shopping_detail_move_to_cart))
            }
        }
    }
}

/** The size table's sheet. */
@Composable
internal fun SizeTableBottomSheetWebView(dataSrc: SizeGrid, onClose: () -> Unit) {
    // Only forwards its arguments to SizeTableBottomSheetContent.
    SizeTableBottomSheetContent(dataSrc = dataSrc, onClose = onClose)
}
