/*
 * Draws one BannerLocation's banners as a horizontal row, chosen by the kind of
 * BannersBlockViewState. A Success state shows its list's items as images keyed by itemId. Any
 * other state that is visible shows a single grey box the size of one banner, and a state that
 * reports itself not visible draws nothing. Taps and image load outcomes go back through the
 * callbacks together with the location, so one handler can serve several blocks.
 */
package com.dorridex.sdek.feature.banners.ui.bannerblock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.banners.R
import com.dorridex.sdek.feature.banners.domain.model.BannerInfo
import com.dorridex.sdek.feature.banners.domain.model.BannerLocation
import com.dorridex.sdek.feature.banners.domain.model.bannerblockitem.BannerBlockItem
import com.dorridex.sdek.feature.banners.domain.model.viewstate.BannersBlockViewState

/**
 * A row of banners at [location]: a placeholder while they load, nothing when there are none.
 * A tap reports the banner; each image reports whether it loaded (null) or its error.
 */
@Composable
fun BannersBlock(
    viewState: BannersBlockViewState,
    location: BannerLocation,
    imageLoaderHolder: ImageLoaderHolder,
    onItemSelected: (BannerLocation, BannerBlockItem) -> Unit,
    onImageLoadResult: (BannerLocation, BannerInfo, throwable: Throwable?) -> Unit,
    topPadding: Dp,
) {
    // Returns before any layout is emitted, so a hidden block takes up no space at all, not even
    // its top padding.
    if (viewState.isNotVisible()) return
    val shape = RoundedCornerShape(12.dp)
    // Every banner and the loading box share this 280 by 120 dp size, the 12 dp rounded clip and
    // the grey background. The placeholder therefore has the same footprint as a loaded banner.
    val bannerModifier = Modifier.width(280.dp).height(120.dp).clip(shape).background(Color(0xFFE6E8EB))
    // The loading box gets a 16 dp start padding to line up with the row's 16 dp horizontal
    // content padding.
    when (viewState) {
        is BannersBlockViewState.Success -> LazyRow(
            modifier = Modifier.fillMaxWidth().padding(top = topPadding).setTestTag("BannersBlock"),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keying by itemId keeps each image's state with its item when the list changes, and
            // LazyRow needs these keys to be unique. Only BannerInfo items get an image link and
            // load reports. Other BannerBlockItem kinds get a null model and report nothing,
            // though a tap on them is still passed to onItemSelected.
            items(viewState.list.items, key = { it.itemId }) { item ->
                AsyncImage(
                    model = (item as? BannerInfo)?.imageLink,
                    contentDescription = item.itemName,
                    imageLoader = imageLoaderHolder.imageLoader,
                    placeholder = painterResource(R.drawable.ic_tabler_photo),
                    contentScale = ContentScale.Crop,
                    onSuccess = { (item as? BannerInfo)?.let { onImageLoadResult(location, it, null) } },
                    onError = { state -> (item as? BannerInfo)?.let { onImageLoadResult(location, it, state.result.throwable) } },
                    modifier = bannerModifier.clickable { onItemSelected(location, item) },
                )
            }
        }
        else -> Box(Modifier.padding(start = 16.dp, top = topPadding).then(bannerModifier).setTestTag("BannersBlockLoading"))
    }
}
