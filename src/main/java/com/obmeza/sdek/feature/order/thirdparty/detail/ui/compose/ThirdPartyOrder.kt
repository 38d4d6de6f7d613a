/*
 * Renders the detail screen for a third-party order. ThirdPartyOrder reads the detail snapshot and
 * the bottom banner state from the view model and hands them, with callbacks, to
 * ThirdPartyContent. That content lays out one scrollable ConstraintLayout holding, in order, the
 * order header (a status label or a card), the tracking timeline, the order parameters, a
 * stretching spacer, and a bottom block with two rate buttons and banners. The timeline's collapse
 * flag is owned by ThirdPartyOrder and passed down. User input goes back up through lambdas: card
 * actions, rate clicks through onSheetAction, and banner events to the view model.
 */
package com.obmeza.sdek.feature.order.thirdparty.detail.ui.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obmeza.sdek.feature.order.thirdparty.detail.domain.model.InputAction
import com.obmeza.sdek.feature.order.thirdparty.detail.domain.model.ThirdPartyOrderDetailViewStateSnapshot
import com.obmeza.sdek.feature.order.thirdparty.detail.ui.compose.theme.ThirdPartyOrderColors
import com.obmeza.sdek.feature.order.thirdparty.detail.viewmodel.ThirdPartyOrderDetailViewModel
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.common.utils.typography.disableFontPadding
import com.dorridex.sdek.core.ui.theme.apptheme.typography.body1Medium
import com.dorridex.sdek.feature.banners.domain.model.BannerInfo
import com.dorridex.sdek.feature.banners.domain.model.BannerLocation
import com.dorridex.sdek.feature.banners.domain.model.bannerblockitem.BannerBlockItem
import com.dorridex.sdek.feature.banners.domain.model.viewstate.BannersBlockViewState
import com.dorridex.sdek.feature.banners.ui.bannerblock.BannersBlock
import com.dorridex.sdek.feature.order.thirdparty.R

/**
 * Entry composable. The collapse flag is remembered here, so it survives recompositions of the
 * content but resets when this composable leaves composition. onSheetAction gets false from the
 * left rate button and true from the right one.
 */
@Composable
fun ThirdPartyOrder(
    modifier: Modifier = Modifier,
    viewModel: ThirdPartyOrderDetailViewModel,
    imageLoaderHolder: ImageLoaderHolder,
    onSheetAction: (openedByClick: Boolean) -> Unit = {},
) {
    // The timeline starts expanded. OrderDetailStatusList flips this flag through
    // onCollapseChanged.
    var isCollapsed by remember { mutableStateOf(false) }
    // Every onAction call from the card body is mapped to InputAction.OpenWeb, whichever control
    // inside the card fired it.
    ThirdPartyContent(
        snapshot = viewModel.detailState,
        bannersViewState = viewModel.bannersViewState(BannerLocation.OrderDetailsThirdPartyBottom).value,
        imageLoaderHolder = imageLoaderHolder,
        isCollapsed = isCollapsed,
        onCollapseChanged = { isCollapsed = it },
        onSheetAction = onSheetAction,
        onBannerItemSelected = viewModel::onBannerItemSelected,
        onBannerImageLoadResult = viewModel::onBannerImageLoadResult,
        onAction = { viewModel.onAction(InputAction.OpenWeb) },
    )
}

/**
 * Apart from the scroll state and cardBodyState, this composable holds no state of its own;
 * everything else arrives as parameters. Its three children form a vertical sequence: content,
 * then spacer, then bottom block.
 */
@Composable
private fun ThirdPartyContent(
    snapshot: ThirdPartyOrderDetailViewStateSnapshot,
    isCollapsed: Boolean,
    bannersViewState: BannersBlockViewState,
    imageLoaderHolder: ImageLoaderHolder,
    onCollapseChanged: (Boolean) -> Unit = {},
    onSheetAction: (Boolean) -> Unit = {},
    onBannerItemSelected: (BannerLocation, BannerBlockItem) -> Unit,
    onBannerImageLoadResult: (BannerLocation, BannerInfo, throwable: Throwable?) -> Unit,
    onAction: () -> Unit = {},
) {
    // fillMaxHeight comes before verticalScroll, which makes the layout at least as tall as the
    // viewport. On short content, the spacer can then push the bottom block down to the bottom
    // edge; on long content, the whole layout scrolls.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
    ) {
        // An integer remembered inside the layout scope and handed to ThirdPartyContentCardBody
        // together with its setter. Its meaning is defined by that composable, and the value
        // survives recompositions of this screen.
        var cardBodyState by remember { mutableStateOf(0) }
        val (contentRef, bottomSpaceRef, bottomBlockRef) = createRefs()

        Column(
            modifier = Modifier
                .animateContentSize()
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The column's bottom links to the spacer's top while the spacer's top links
                    // back to this bottom, so the two form a vertical chain. wrapContent keeps the
                    // column at its measured height, and the spacer takes whatever space is left.
                    bottom.linkTo(bottomSpaceRef.top)
                    width = Dimension.matchParent
                    height = Dimension.wrapContent
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A blank service name counts as missing, and blank includes whitespace only. Country
            // names count as missing only when empty. Example: service " ", origin "" and
            // destination "" give the plain status label. Destination "X" gives the card instead.
            val noDestinationPoints = snapshot.data.deliveryService.name.isBlank()
            val noDestinationCountry = snapshot.data.originalCountry.name.isEmpty()
                    && snapshot.data.destinationCountry.name.isEmpty()
            if (noDestinationPoints && noDestinationCountry) {
                Surface(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = Color(snapshot.status.color).copy(alpha = 0.1f),
                ) {
                    ThirdPartyContentStatusLabel(snapshot)
                }
            } else {
                Card(
                    modifier = Modifier
                        .padding(16.dp),
                    shape = RoundedCornerShape(12.dp),
                    elevation = 20.dp
                ) {
                    // The card is reached only when at least one of the two flags is false. Both
                    // flags are forwarded unchanged.
                    ThirdPartyContentCardBody(
                        snapshot = snapshot,
                        noDestinationPoints = noDestinationPoints,
                        noDestinationCountry = noDestinationCountry,
                        imageLoaderHolder = imageLoaderHolder,
                        onAction = onAction,
                        cardBodyState = cardBodyState,
                        onCardBodyStateChange = { cardBodyState = it }
                    )
                }
            }

            // The timeline and the parameter list always follow the header inside the same
            // animated column.
            OrderDetailStatusList(isCollapsed, onCollapseChanged, snapshot)
            OrderInfo(snapshot)

        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bottomSpaceRef) {
                    top.linkTo(contentRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(bottomBlockRef.top)
                    width = Dimension.matchParent
                    // fillToConstraints sizes the spacer to the gap between the content's bottom
                    // and the bottom block's top. That gap is zero once the content fills the
                    // viewport.
                    height = Dimension.fillToConstraints
                }
        )

        // This 36dp top padding sits outside constrainAs, and BottomBlock's Column adds its own
        // 36dp. Together they put 72dp above the buttons.
        BottomBlock(
            modifier = Modifier
                .padding(top = 36.dp)
                .constrainAs(bottomBlockRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Only the bottom edge is anchored, so the block hugs the layout bottom and
                    // the spacer above it absorbs any extra height.
                    bottom.linkTo(parent.bottom)
                    width = Dimension.matchParent
                },
            onSheetAction = onSheetAction,
            bannersViewState = bannersViewState,
            imageLoaderHolder = imageLoaderHolder,
            onBannerItemSelected = onBannerItemSelected,
            onBannerImageLoadResult = onBannerImageLoadResult
        )
    }
}

/**
 * Renders a row of two equally weighted rate buttons, then the banner block for the bottom
 * location, then a 24dp trailing gap.
 */
@Composable
private fun BottomBlock(
    modifier: Modifier = Modifier,
    onSheetAction: (Boolean) -> Unit = {},
    bannersViewState: BannersBlockViewState,
    imageLoaderHolder: ImageLoaderHolder,
    onBannerItemSelected: (BannerLocation, BannerBlockItem) -> Unit,
    onBannerImageLoadResult: (BannerLocation, BannerInfo, throwable: Throwable?) -> Unit
) {
    Column(
        modifier = modifier.padding(top = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The left button reports false to onSheetAction and passes rate -4F to RateButton.
            // Both buttons use weight 1f, so they split the row width, minus the 12dp spacer, in
            // half.
            Button(
                onClick = { onSheetAction(false) },
                modifier = Modifier
                    .weight(1f)
                    .setTestTag("ThirdPartyOrderRateButtonNegative"),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ThirdPartyOrderColors.buttonRateColor,
                ),
                contentPadding = PaddingValues(0.dp),
                content = {
                    RateButton(
                        rate = -4F,
                        rateString = stringResource(R.string.thirdpartyorder_rate, "1"),
                    )
                }
            )
            Spacer(modifier = Modifier.width(12.dp))
            Button(
                onClick = { onSheetAction(true) },
                modifier = Modifier
                    .weight(1f)
                    .setTestTag("ThirdPartyOrderRateButtonNegativePositive"),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ThirdPartyOrderColors.buttonRateColor,
                ),
                contentPadding = PaddingValues(0.dp),
                content = {
                    RateButton(
                        rate = 4F,
                        rateString = stringResource(R.string.thirdpartyorder_rate, "1"),
                    )
                }
            )
        }

        // Uses the same BannerLocation that ThirdPartyOrder used to read bannersViewState, so the
        // state shown and the location reported to the callbacks agree.
        BannersBlock(
            bannersViewState,
            BannerLocation.OrderDetailsThirdPartyBottom,
            imageLoaderHolder,
            onBannerItemSelected,
            onBannerImageLoadResult,
            24.dp,
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Shows a header row with a collapse toggle above the tracking points. When the status list is
 * empty, it shows an error card instead.
 */
@Composable
private fun OrderDetailStatusList(
    isCollapsed: Boolean,
    onCollapseChanged: (Boolean) -> Unit = {},
    snapshot: ThirdPartyOrderDetailViewStateSnapshot,
) {
    // The empty case takes the else branch, so first() below is never called on an empty list.
    if (snapshot.data.statusList.isNotEmpty()) {
        Row(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.thirdpartyorder_tracking),
                style = MaterialTheme.typography
                    .body1Medium
                    .disableFontPadding()
                    .copy(letterSpacing = 0.sp)
            )
            Spacer(modifier = Modifier.weight(1f))
            StatusGroupCollapseButton(
                onClick = { onCollapseChanged(!isCollapsed) },
                isCollapsed = isCollapsed,
            )
        }

        if (isCollapsed) {
            // When collapsed, only element 0 is drawn, as a SINGLE point. In the expanded view,
            // that same element is the one drawn at the timeline's end.
            TrackingPoint(TrackingPointType.SINGLE, snapshot.data.statusList.first())
        } else {
            // An exact, case-sensitive match against the two literal status strings.
            val isCompleted = snapshot.data.status in arrayOf("RECEIVED", "NOT_RECEIVED")
            if (!isCompleted) {
                // For orders that are not completed, an extra passive point showing
                // inTransitDescription is drawn above the list.
                TrackingPoint(TrackingPointType.END_PASSIVE, description = snapshot.data.inTransitDescription)
            }
            snapshot.data.statusList.forEachIndexed { index, it ->
                TrackingPoint(
                    pointType = when {
                        // Branch order matters here. The last index is checked first, so a
                        // one-element list gets START_ACTIVE even though its index is also 0.
                        // Example with three items, not completed: 0 → BEFORE_PASSIVE, 1 → ACTIVE,
                        // 2 → START_ACTIVE. When completed, index 0 becomes END_ACTIVE instead.
                        index == snapshot.data.statusList.size - 1 -> TrackingPointType.START_ACTIVE
                        index == 0 && isCompleted -> TrackingPointType.END_ACTIVE
                        index == 0 && !isCompleted -> TrackingPointType.BEFORE_PASSIVE
                        else -> TrackingPointType.ACTIVE
                    },
                    status = it
                )
            }
        }
    } else {
        // Replaces both the header row and the points, so no collapse toggle appears when there is
        // nothing to track.
        ThirdPartyOrderErrorCard(
            modifier = Modifier.padding(top = 32.dp),
            text = stringResource(R.string.thirdpartyorder_track_error)
        )
    }
}

/**
 * The section heading is always shown. Below it comes a title/value pair for each parameter, or an
 * error card when there are none.
 */
@Composable
private fun OrderInfo(snapshot: ThirdPartyOrderDetailViewStateSnapshot) {
    Text(
        text = stringResource(R.string.thirdpartyorder_info),
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 16.dp),
        style = MaterialTheme.typography
            .body1Medium
            .disableFontPadding()
            .copy(letterSpacing = 0.sp)
    )

    if (snapshot.data.parameters.isNotEmpty()) {
        for (item in snapshot.data.parameters) {
            // Medium content alpha is provided only around the title. The value below is outside
            // the provider and is drawn in explicit black.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(
                    text = item.title,
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.caption,
                )
            }
            Text(
                text = item.value,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.Black,
                style = MaterialTheme.typography.body1
            )
        }
    } else {
        // This error card gets no top padding, unlike the tracking error card, so it sits directly
        // under the heading.
        ThirdPartyOrderErrorCard(text = stringResource(R.string.thirdpartyorder_info_error))
    }
}
