/*
 * Renders one goods item as a portrait card in Jetpack Compose. The internal entry point passes
 * everything to a private implementation, which pads the caller's modifier by the style's outer
 * spacing and wraps the content in a rounded, elevated Material Card. Inside, a clickable
 * ConstraintLayout holds the main content and, when isShowAllCard is true, a ShowAllContent
 * overlay tied to the main content's edges. The main content shows the first image, price, name,
 * country flag and optional label. Every size, color and text style comes from GoodsCardStyle.
 */
package com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewData
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.GoodsCardStyle
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.elements.CountryFromImage
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.elements.GoodsCardImage
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.elements.GoodsCardPricePanelTwoLine
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.label.GoodsLabel
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.infoblocks.ShowAllContent

@Composable
internal fun GoodsCardPortrait(
    viewData: GoodsShortInfoViewData,
    cardStyle: GoodsCardStyle,
    imageLoaderHolder: ImageLoaderHolder,
    onSelected: () -> Unit,
    isShowAllCard: Boolean,
    modifier: Modifier = Modifier,
) {
    GoodsCardPortraitImpl(viewData, cardStyle, imageLoaderHolder, onSelected, isShowAllCard, modifier)
}

@Composable
private fun GoodsCardPortraitImpl(
    viewData: GoodsShortInfoViewData,
    cardStyle: GoodsCardStyle,
    imageLoaderHolder: ImageLoaderHolder,
    onSelected: () -> Unit,
    isShowAllCard: Boolean,
    modifier: Modifier = Modifier,
) {
    // The padding goes on the outer Box, outside the Card, so it spaces neighbouring cards apart
    // rather than insetting the content. For example, a horizontal value of 8dp leaves 16dp
    // between two adjacent cards.
    val localModifier = modifier.padding(
        horizontal = cardStyle.spaceAroundHorizontal,
        vertical = cardStyle.spaceAroundVertical
    )

    Box(
        modifier = localModifier,
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            shape = RoundedCornerShape(cardStyle.cardCornersRadius),
            elevation = cardStyle.cardElevation,
        ) {
            // The last two arguments are positional, so they must keep CardContent's parameter
            // order: isShowAllCard, then onSelected.
            CardContent(
                viewData = viewData,
                cardStyle = cardStyle,
                imageLoaderHolder = imageLoaderHolder,
                isShowAllCard,
                onSelected
            )
        }
    }
}

@Composable
private fun CardContent(
    viewData: GoodsShortInfoViewData,
    cardStyle: GoodsCardStyle,
    imageLoaderHolder: ImageLoaderHolder,
    isShowAllCard: Boolean,
    onSelected: () -> Unit
) {
    // The whole card area is one click target for onSelected. The same callback is also handed to
    // ShowAllContent.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSelected)
            .setTestTag("GoodsCard")
    ) {
        val main = createRef()
        val showAll = createRef()
        // With an empty constraint block, main sits at the layout's top-start and fills its width.
        // Its height therefore sets the height of the card.
        MainCardContent(
            viewData = viewData,
            cardStyle = cardStyle,
            imageLoaderHolder = imageLoaderHolder,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(main) {}
        )
        // Tying all four edges to main centers the overlay over the main content. Because it is
        // composed later, it draws on top.
        if (isShowAllCard) {
            ShowAllContent(
                onSelected,
                Modifier.constrainAs(showAll) {
                    top.linkTo(main.top)
                    bottom.linkTo(main.bottom)
                    start.linkTo(main.start)
                    end.linkTo(main.end)
                }
            )
        }
    }
}

@Composable
private fun MainCardContent(
    viewData: GoodsShortInfoViewData,
    cardStyle: GoodsCardStyle,
    imageLoaderHolder: ImageLoaderHolder,
    modifier: Modifier,
) {
    // The background comes before the padding in the chain, so the surface color also fills the
    // padded margin.
    ConstraintLayout(
        modifier = modifier.then(
            Modifier
                .background(
                    color = cardStyle.cardSurfaceColor
                )
                .padding(
                    start = cardStyle.cardContentStartPadding,
                    top = cardStyle.cardContentTopPadding,
                    end = cardStyle.cardContentEndPadding,
                    bottom = cardStyle.cardContentBottomPadding
                )
        )
    ) {
        val (flag, image, name, price, label) = createRefs()
        // Only the first image is shown. An empty list yields null, which is passed on to
        // GoodsCardImage.
        val imageUrl = viewData.images.firstOrNull()
        // Both trailing callbacks are no-ops here.
        GoodsCardImage(
            imageUrl,
            cardStyle,
            imageLoaderHolder,
            Modifier
                .constrainAs(image) { }
                .setTestTag("GoodsCardImage"),
            {},
            {}
        )
        // The flag has no constraints, so it sits at the layout's top-start, like the
        // unconstrained image. Being composed after the image, it draws over the image.
        CountryFromImage(
            viewData.countryFlagUrl,
            imageLoaderHolder,
            Modifier
                .constrainAs(flag) { }
                .size(24.dp)
        )
        // The price is only tied vertically, below the image, so horizontally it stays at the
        // start edge.
        GoodsCardPricePanelTwoLine(
            viewData.price,
            viewData.rawPrice,
            cardStyle,
            Modifier
                .constrainAs(price) {
                    top.linkTo(image.bottom)
                }
                .setTestTag("GoodsPrice")
        )
        // Setting minLines and maxLines to 3 means the name always takes three lines of height. A
        // one-word name still reserves three lines, and a longer one is cut with an ellipsis, so
        // name length never changes the card height.
        Text(
            text = viewData.name,
            modifier = Modifier
                .constrainAs(name) {
                    top.linkTo(price.bottom)
                }
                .setTestTag("GoodsName"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3,
            style = cardStyle.titleTextStyle
        )
        // The label appears only when it is non-null. It is pinned to the image's top-start
        // corner, the same corner the flag occupies, and being composed last it draws over both.
        viewData.label?.let { labelData ->
            GoodsLabel(
                labelData.text,
                labelData.labelType,
                Modifier
                    .constrainAs(label) {
                        top.linkTo(image.top)
                        start.linkTo(image.start)
                    }
                    .setTestTag("GoodsLabel")
            )
        }
    }
}
