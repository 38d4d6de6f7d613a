/*
 * Shows a horizontally scrolling row of brand logo cards under a title and turns a tap on a card
 * into a brand-click event. BrandsBlock skips everything when there are no brands. BrandsRow lays
 * out the title, the spacing and a LazyRow keyed by brand id. BrandItem loads each logo through
 * the shared image loader and adds a card only once that load succeeds. Clicks leave this code
 * only through the onUiEvent callback.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.ui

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandViewDataItem
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandsBlockViewData

private val ShadowSpotColor by lazy { Color.Black }

/**
 * One corner shape shared by every brand card, built once at file level rather than per item.
 */
private val BrandShape = RoundedCornerShape(8.dp)

@Composable
fun BrandsBlock(
    viewData: BrandsBlockViewData,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (uiEvent: ShoppingUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    with(viewData.items) {
        // An empty list emits nothing, so no title or spacing takes room on the screen.
        if (isNotEmpty()) {
            BrandsRow(this, imageLoaderHolder, onUiEvent, modifier)
        } else {
            doNothing()
        }
    }
}

@Composable
private fun BrandsRow(
    brands: List<BrandViewDataItem>,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (uiEvent: ShoppingUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holding the scroll state here keeps the row's scroll position across recompositions.
    val lazyListState = rememberLazyListState()
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Бренды",
            modifier = Modifier.padding(start = 20.dp).setTestTag("BrandsTitle"),
            style = MaterialTheme.typography.h6,
        )
        Spacer(Modifier.height(16.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
        ) {
            // The edge spacers are separate items with fixed keys, so no brand id may equal
            // "firstSpacer" or "lastSpacer", because LazyRow does not accept duplicate keys. The
            // first card starts 22 + 12 = 34dp from the row's edge, while the title sits at 20dp.
            item(key = "firstSpacer") { Spacer(Modifier.width(22.dp)) }
            // Keying by brand id keeps each item's state and loaded image with its brand when the
            // list changes, so ids must be unique.
            itemsIndexed(
                items = brands,
                key = { _, brand -> brand.id },
            ) { _, brand ->
                BrandItem(brand, imageLoaderHolder, onUiEvent)
            }
            item(key = "lastSpacer") { Spacer(Modifier.width(8.dp)) }
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun BrandItem(
    item: BrandViewDataItem,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (uiEvent: ShoppingUiEvent) -> Unit,
) {
    // The content lambda runs again as the painter state changes, so a logo that is still loading
    // or has failed emits no card.
    SubcomposeAsyncImage(
        model = item.logoUrl,
        contentDescription = "",
        imageLoader = imageLoaderHolder.imageLoader,
    ) {
        // The brand is shown only once its logo has loaded
        if (painter.state is AsyncImagePainter.State.Success) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This 12dp spacer before each card makes the gaps between cards. The trailing 8dp
                // item ends the row.
                Spacer(Modifier.width(12.dp))
                Card(
                    modifier = Modifier
                        .size(width = 82.dp, height = 61.dp)
                        .setTestTag("BrandItem-id#${item.id}"),
                    shape = BrandShape,
                    elevation = 4.dp,
                ) {
                    // The click lambda is rebuilt only when the item or the callback changes, so
                    // recomposition does not create a new handler each time.
                    val clickHandler = remember(item, onUiEvent) { { onUiEvent(ShoppingUiEvent.OnBrandClick(item)) } }
                    // The explicit receiver is needed because this call sits inside the Card's
                    // content, and it draws the painter that has already loaded. Because clickable
                    // comes before padding, the whole padded area of the logo responds to taps.
                    this@SubcomposeAsyncImage.SubcomposeAsyncImageContent(
                        modifier = Modifier
                            .clickable(onClick = clickHandler)
                            .padding(8.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        } else doNothing()
    }
}
