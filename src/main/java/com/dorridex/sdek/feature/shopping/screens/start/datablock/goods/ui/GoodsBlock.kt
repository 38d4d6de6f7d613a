/*
 * Renders one goods block of the shopping start screen: a header row with the title and a show-all
 * button, a gap, then a horizontal lazy row of goods cards framed by edge spacers and an optional
 * show-all card. The header button and the show-all card both send the same GoToGoodsList
 * navigation event, built from the block's dataUrl and title. Tapping a card passes its item to
 * onGoodsSelected. Card gaps come from GoodsBlockStyle minus the side space that the card style
 * already puts around each card.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewData
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.GoodsCard
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.GoodsCardStyle
import com.dorridex.sdek.feature.shopping.common.elements.goods.ui.goodscard.ShowAllCard
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.viewdata.GoodsBlockViewData

/**
 * isShowAllCardVisible only controls the trailing card in the row; the header's show-all button is
 * shown in every case.
 */
@Composable
fun GoodsBlock(
    blockViewData: GoodsBlockViewData,
    imageLoaderHolder: ImageLoaderHolder,
    onGoodsSelected: (GoodsShortInfoViewData) -> Unit,
    onUiEvent: (ShoppingUiEvent) -> Unit,
    modifier: Modifier = Modifier,
    isShowAllCardVisible: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header(
            blockViewData = blockViewData,
            onUiEvent = onUiEvent,
        )
        // The header-to-row gap uses bottomBlockPadding, the same value as the row's bottom
        // padding, so changing that value changes both gaps.
        Spacer(
            modifier = Modifier.height(GoodsBlockStyle.bottomBlockPadding),
        )
        Goods(
            blockViewData = blockViewData,
            imageLoaderHolder = imageLoaderHolder,
            isShowAllCardVisible = isShowAllCardVisible,
            onGoodsSelected = onGoodsSelected,
            onShowAll = {
                onUiEvent(
                    NavigationRequestEvent.GoToGoodsList(
                        loadDataUrl = blockViewData.dataUrl,
                        title = blockViewData.title,
                    )
                )
            },
        )
    }
}

@Composable
private fun Goods(
    blockViewData: GoodsBlockViewData,
    imageLoaderHolder: ImageLoaderHolder,
    isShowAllCardVisible: Boolean,
    onGoodsSelected: (GoodsShortInfoViewData) -> Unit,
    onShowAll: () -> Unit,
) {
    // The layout type picks one card style, which feeds the spacing below; GoodsCard and
    // ShowAllCard receive the same layoutType.
    val goodsStyle = GoodsCardStyle.styleFor(blockViewData.layoutType)
    // The card's own side space is subtracted so it is not counted twice against
    // firstItemStartPadding; lastEndSpace below does the same at the end of the row.
    val firstStartSpace =
        GoodsBlockStyle.firstItemStartPadding - goodsStyle.spaceAroundHorizontal
    val lastEndSpace =
        GoodsBlockStyle.lastItemEndPadding - goodsStyle.spaceAroundHorizontal
    // Each card carries spaceAroundHorizontal on both sides, so it is subtracted twice: a 12.dp
    // target with 4.dp around each card gives spacedBy(4.dp), and 4 + 4 + 4 = 12.dp between
    // visible cards.
    val spaceBetweenCards =
        GoodsBlockStyle.spaceBetweenCards -
                goodsStyle.spaceAroundHorizontal - goodsStyle.spaceAroundHorizontal

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = GoodsBlockStyle.bottomBlockPadding),
        horizontalArrangement = Arrangement.spacedBy(spaceBetweenCards),
    ) {
        item(
            key = "firstSpacer"
        ) {
            Spacer(
                modifier = Modifier.width(firstStartSpace),
            )
        }
        // Keys come from item ids, so ids must be unique within the block and must differ from the
        // fixed string keys, because LazyRow rejects duplicate keys.
        items(
            items = blockViewData.items,
            key = { it.id },
        ) { item ->
            GoodsCard(
                data = item,
                layoutType = blockViewData.layoutType,
                imageLoaderHolder = imageLoaderHolder,
                onClick = { onGoodsSelected(item) },
            )
        }

        item(
            key = "showAll"
        ) {
            // The item is always emitted and only its content is skipped, so lastSpacer keeps the
            // same index and key whether or not the card is shown.
            if (isShowAllCardVisible) {
                ShowAllCard(
                    layoutType = blockViewData.layoutType,
                    imageLoaderHolder = imageLoaderHolder,
                    onClick = onShowAll,
                )
            }
        }
        item(
            key = "lastSpacer"
        ) {
            Spacer(
                modifier = Modifier.width(lastEndSpace),
            )
        }
    }
}

@Composable
private fun Header(
    blockViewData: GoodsBlockViewData,
    onUiEvent: (ShoppingUiEvent) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = GoodsBlockStyle.headerStartPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all the width the button leaves, which pushes the button to
        // the end of the row.
        Text(
            text = blockViewData.title,
            modifier = Modifier.weight(1f),
            style = GoodsBlockStyle.headerStyle
        )

        TextButton(
            onClick = {
                onUiEvent(
                    NavigationRequestEvent.GoToGoodsList(
                        loadDataUrl = blockViewData.dataUrl,
                        title = blockViewData.title,
                    )
                )
            }
        ) {
            Text(text = stringResource(R.string.action_show_all))
        }
    }
}
