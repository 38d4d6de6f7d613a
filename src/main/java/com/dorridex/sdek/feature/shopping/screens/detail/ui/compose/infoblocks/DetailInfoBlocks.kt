/*
 * Compose blocks for the goods detail content, each drawing one part of Widgets. They cover the
 * gallery pager, the delivery row, the size chooser, HTML text, the conditions list and the size
 * table sheet's content. Taps are reported upward through callbacks or ShoppingUiEvent, and no
 * block keeps state except the pager's own. HTML is shown through a platform TextView filled by
 * HtmlCompat. The size table sheet reuses HtmlBlock for its table.
 */
package com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.infoblocks

import android.widget.TextView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.DeliveryInfo
import com.dorridex.sdek.feature.shopping.screens.detail.domain.model.SizeGrid
import com.dorridex.sdek.feature.shopping.screens.detail.ui.theme.DetailStyle

/** The goods' pictures, one page each; a tap opens them in the image viewer. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GalleryBlock(
    imageUrls: List<String>,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (ShoppingUiEvent) -> Unit,
) {
    // The page count is read through a lambda, so it follows the list's current size.
    val pagerState = rememberPagerState { imageUrls.size }
    // Each page is 320dp high. Its content description counts from one, so page 0 is described as
    // "image 1". A tap sends OpenImage with the whole list and the tapped page's index, so the
    // viewer can start at that picture.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().height(320.dp).setTestTag("GalleryBlock")) { page ->
        AsyncImage(
            model = imageUrls[page],
            contentDescription = "image ${page + 1}",
            imageLoader = imageLoaderHolder.imageLoader,
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp)
                .background(DetailStyle.sizeButtonBackground)
                .clickable { onUiEvent(ShoppingUiEvent.OpenImage(imageUrls, page)) },
        )
    }
}

/** How the goods are delivered, with its picture. */
@Composable
fun DeliveryInfoBlock(deliveryInfo: DeliveryInfo, imageLoaderHolder: ImageLoaderHolder) {
    // This row is drawn for any input, including DeliveryInfo.NULL with its empty text and null
    // image.
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The picture is a fixed 32dp square, loaded with the shared image loader.
        AsyncImage(
            model = deliveryInfo.image,
            contentDescription = null,
            imageLoader = imageLoaderHolder.imageLoader,
            modifier = Modifier.size(32.dp),
        )
        Spacer(Modifier.width(12.dp))
        Text(text = deliveryInfo.text)
    }
}

/**
 * The goods' sizes: a tap on one in stock chooses it (unless [lock]ed while the cart changes);
 * the table button opens the size table.
 */
@Composable
fun SizeBlock(
    modifier: Modifier,
    lock: Boolean,
    sizeGrid: SizeGrid,
    currentSize: String?,
    onSizeChange: (String) -> Unit,
    onSizeClick: () -> Unit,
) {
    // The caller's modifier comes first and so applies to the whole column, padding included.
    Column(modifier.fillMaxWidth().padding(16.dp).setTestTag("SizeBlock")) {
        Text(text = stringResource(R.string.shopping_detail_size_label), style = MaterialTheme.typography.subtitle1)
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // All sizes sit in one plain Row, which neither wraps nor scrolls.
            sizeGrid.sizes.forEach { size ->
                val selected = size.id == currentSize
                // A size is selected only when its id equals currentSize, so a null currentSize
                // selects none. Out-of-stock sizes are drawn in black at about 30% alpha. An
                // out-of-stock size that equals currentSize still shows as selected. The
                // background is applied before clickable and padding, so both the rounded
                // background and the tap area include the padding. Taps are ignored while locked
                // or when the size is out of stock.
                Text(
                    text = size.title,
                    color = if (size.available) Color.Black else Color(0x4D000000),
                    modifier = Modifier
                        .background(
                            if (selected) MaterialTheme.colors.primary.copy(alpha = 0.3f) else DetailStyle.sizeButtonBackground,
                            RoundedCornerShape(8.dp),
                        )
                        .clickable(enabled = !lock && size.available) { onSizeChange(size.id) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        }
        // The repository turns a missing table into an empty string. The table button appears only
        // when the HTML has some non-whitespace text.
        if (sizeGrid.tableHtml.isNotBlank()) {
            TextButton(onClick = onSizeClick) { Text(text = stringResource(R.string.shopping_detail_size_tabel_button)) }
        }
    }
}

/** Text in HTML, e.g. the goods' description. */
@Composable
fun HtmlBlock(htmlText: String) {
    // Returns before creating any view, so blank text takes no space, not even the padding.
    if (htmlText.isBlank()) return
    // The factory creates the TextView once; update runs again when htmlText changes.
    // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks.
    AndroidView(
        factory = { context -> TextView(context) },
        update = { it.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT) },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

/** The conditions of sale, one line each. */
@Composable
fun ConditionsBlock(conditions: List<String>) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Each condition is prefixed with a bullet. An empty list still leaves the padded, empty
        // column.
        conditions.forEach { Text(text = "• $it", style = MaterialTheme.typography.body2) }
    }
}

/** The size table's sheet: the table (HTML) and its close button. */
@Composable
internal fun SizeTableBottomSheetContent(dataSrc: SizeGrid, onClose: () -> Unit) {
    // The table's title, then its HTML, then a full-width close button labelled with the cancel
    // string. When the table is blank, HtmlBlock draws nothing and only the title and the button
    // remain.
    Column(Modifier.fillMaxWidth().padding(16.dp).setTestTag("SizeTable")) {
        Text(text = stringResource(R.string.shopping_detail_size_tabel_label), style = MaterialTheme.typography.h6)
        HtmlBlock(htmlText = dataSrc.tableHtml)
        OutlinedButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text(text = stringResource(R.string.action_cancel)) }
    }
}
