/*
 * Picks the style for a card layout and draws goods cards and the show-all card through the
 * portrait variant. GoodsCardStyle keeps one private preset per layout, and styleFor maps the
 * layout type to it, so callers never build a style themselves. GoodsCard and ShowAllCard both
 * look up the style and set the card's width from it. They differ in the data they pass and in the
 * fifth argument to GoodsCardPortrait: false for a goods card and true for the show-all card.
 */
package com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard

import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLayoutType
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewData
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.variants.GoodsCardPortrait

/**
 * Sizes, spacing and colours of a goods card in one layout.
 */
data class GoodsCardStyle(
    val cardWidth: Dp,
    val imageHeight: Dp,
    val spaceAroundHorizontal: Dp,
    val spaceAroundVertical: Dp,
    val cardCornersRadius: Dp,
    val cardElevation: Dp,
    val cardSurfaceColor: Color,
    val cardContentStartPadding: Dp,
    val cardContentTopPadding: Dp,
    val cardContentEndPadding: Dp,
    val cardContentBottomPadding: Dp,
    val titleTextStyle: TextStyle,
    val priceTextStyle: TextStyle,
    val rawPriceTextStyle: TextStyle,
) {
    companion object {
        /**
         * The portrait preset has a 160dp square image area, 8dp content padding on every side and
         * a smaller, separately coloured style for the price before discount.
         */
        private val portrait = GoodsCardStyle(
            cardWidth = 160.dp,
            imageHeight = 160.dp,
            spaceAroundHorizontal = 4.dp,
            spaceAroundVertical = 4.dp,
            cardCornersRadius = 12.dp,
            cardElevation = 2.dp,
            cardSurfaceColor = Color.White,
            cardContentStartPadding = 8.dp,
            cardContentTopPadding = 8.dp,
            cardContentEndPadding = 8.dp,
            cardContentBottomPadding = 8.dp,
            titleTextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp),
            priceTextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp),
            rawPriceTextStyle = TextStyle(fontSize = 12.sp, color = Color(0xFF8E8E93)),
        )

        /** The style of cards laid out as [layoutType]. */
        fun styleFor(layoutType: GoodsLayoutType): GoodsCardStyle = when (layoutType) {
            // The when covers every layout type, so adding a type to GoodsLayoutType breaks
            // compilation here until the new type gets a style.
            GoodsLayoutType.PORTRAIT -> portrait
        }
    }
}

/** A goods card in [layoutType]; a tap runs [onClick]. */
@Composable
fun GoodsCard(
    data: GoodsShortInfoViewData,
    layoutType: GoodsLayoutType,
    imageLoaderHolder: ImageLoaderHolder,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val style = GoodsCardStyle.styleFor(layoutType)
    // The caller's modifier comes first, and the width from the style is added after it.
    GoodsCardPortrait(data, style, imageLoaderHolder, onClick, false, modifier.width(style.cardWidth))
}

/** The last card of a goods row, covered by the show-all caption; a tap runs [onClick]. */
@Composable
fun ShowAllCard(
    layoutType: GoodsLayoutType,
    imageLoaderHolder: ImageLoaderHolder,
    onClick: () -> Unit,
) {
    val style = GoodsCardStyle.styleFor(layoutType)
    // Drawn from the empty NULL data, with no modifier from the caller.
    GoodsCardPortrait(GoodsShortInfoViewData.NULL, style, imageLoaderHolder, onClick, true, Modifier.width(style.cardWidth))
}
