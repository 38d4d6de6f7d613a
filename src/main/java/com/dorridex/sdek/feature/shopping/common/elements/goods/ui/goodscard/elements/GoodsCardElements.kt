package com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import coil.compose.AsyncImage
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.GoodsCardStyle
import com.dorridex.sdek.feature.shopping.screens.detail.ui.theme.DetailStyle

/**
 * The card's picture from [imageUrl] (a plain area when there is none), loaded by the app's
 * image loader; [onSuccess] and [onError] tell how the load ended.
 */
@Composable
fun GoodsCardImage(
    imageUrl: String?,
    cardStyle: GoodsCardStyle,
    imageLoaderHolder: ImageLoaderHolder,
    modifier: Modifier,
    onSuccess: () -> Unit,
    onError: () -> Unit,
) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        imageLoader = imageLoaderHolder.imageLoader,
        contentScale = ContentScale.Crop,
        onSuccess = { onSuccess() },
        onError = { onError() },
        modifier = modifier
            .fillMaxWidth()
            .height(cardStyle.imageHeight)
            .background(DetailStyle.sizeButtonBackground),
    )
}

/** The flag of the goods' country over the card's picture; nothing without one. */
@Composable
fun CountryFromImage(
    countryFlagUrl: String?,
    imageLoaderHolder: ImageLoaderHolder,
    modifier: Modifier,
) {
    if (countryFlagUrl != null) {
        AsyncImage(
            model = countryFlagUrl,
            contentDescription = null,
            imageLoader = imageLoaderHolder.imageLoader,
            modifier = modifier,
        )
    }
}

/** The price, with the crossed-out price before discount on a second line when there is one. */
@Composable
fun GoodsCardPricePanelTwoLine(
    price: String,
    rawPrice: String?,
    cardStyle: GoodsCardStyle,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Text(text = price, style = cardStyle.priceTextStyle)
        if (!rawPrice.isNullOrBlank()) {
            Text(
                text = rawPrice,
                style = cardStyle.rawPriceTextStyle.copy(textDecoration = TextDecoration.LineThrough),
            )
        }
    }
}
