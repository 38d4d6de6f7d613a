/*
 * Renders the cash-on-delivery card on an order's detail screen from a
 * CashOnDeliveryWidgetViewState. The public CashOnDeliveryWidgetUI wraps a Card around private
 * content that reads viewState.cashOnDelivery. That content stacks optional blocks in one
 * ConstraintLayout in this order: header, comment, payment amount, price lines, spacer, message,
 * then a progress indicator or an action button. Each block is a ConstraintLayoutScope extension
 * that gets the previous block's reference and its own fresh reference, and pins its top to the
 * previous bottom. The content function must therefore advance previous after every block it
 * emits. Taps on the action button go up through onOrderAction with the view state's OrderAction.
 */
package com.dorridex.sdek.v2.modules.orders.detail.ui.compose.widgets.cashondelivery

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.domain.infotype.InfoStateType
import com.dorridex.sdek.core.ui.components.atomic.balloon.Baloon
import com.dorridex.sdek.core.ui.components.atomic.buttons.GreenButton
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorLightButtonTintedBackground
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorLightSurfaceCardInverted
import com.dorridex.sdek.core.ui.theme.apptheme.color.schemes.forType
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions.OrderAction
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery.CashOnDeliveryWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery.CashOnDeliveryWidgetViewStateFactory
import com.dorridex.sdek.v2.modules.orders.detail.ui.compose.OrderWidgetsUiConstants
import com.dorridex.sdek.v2.modules.orders.detail.util.setWidgetTestTag
import com.dorridex.sdek.v2.modules.orders.detail.util.widgetInfo

import org.apache.commons.lang3.StringUtils

private val viewStateFactory = CashOnDeliveryWidgetViewStateFactory("CASH_ON_DELIVERY")

/**
 * Builds the vertical chain with two mutable references: current is the block being placed and
 * previous is the one it hangs below. A block whose data is absent is skipped without creating a
 * reference, so the next block attaches to whatever was placed last. For example, with no comment
 * and no amount, the first price line sits directly under the header.
 */
@Composable
private fun CashOnDeliveryWidgetUIContent(
    viewState: CashOnDeliveryWidgetViewState,
    onOrderAction: (OrderAction) -> Unit = {}
) = with(receiver = viewState.cashOnDelivery) {
    // animateContentSize animates the card's height when blocks appear or disappear between
    // recompositions, for example when the progress indicator replaces the button.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .animateContentSize(),
    ) {
        // The header is the only block anchored to the parent's top; every later block links to
        // previous.bottom. A null status falls back to InfoStateType.DEFAULT for both badge colors
        // and to an empty label, which Header then hides.
        var current = createRef()

        //Header
        Header(
            current = current,
            title = title,
            status = status?.text.orEmpty(),
            colorStatus = AppTheme.cdekColors.infoStates.forType(
                status?.infoStateType ?: InfoStateType.DEFAULT
            ).onContainer,
            colorStatusBackground = AppTheme.cdekColors.infoStates.forType(
                status?.infoStateType ?: InfoStateType.DEFAULT
            ).container,
            widgetInfo = widgetInfo(viewState)
        )
        // Advancing previous after each emitted block keeps the chain ordered. If previous were
        // left stale, the next block would link under an earlier one and overlap the block just
        // placed.
        var previous = current

        // A null comment becomes empty and, like a whitespace-only comment, is not drawn.
        val commentText = comment.orEmpty()
        //Comment
        if (StringUtils.isNotBlank(commentText)) {
            current = createRef()
            Comment(
                previous = previous,
                current = current,
                text = commentText,
                widgetInfo = widgetInfo(viewState)
            )
            previous = current
        }

        //Paid box
        amount?.let {
            current = createRef()
            PaymentInfo(
                previous = previous,
                current = current,
                description = it.title,
                cost = it.value,
                widgetInfo = widgetInfo(viewState)
            )
            previous = current
        }

        // Each price line is emitted whenever its object is non-null, even if its text is blank;
        // only the spacer check below looks at the text.
        productPriceDetails?.let {
            current = createRef()

            PriceDetails(
                previous = previous,
                current = current,
                text = it.text,
                tooltip = it.tooltip,
                widgetInfo = widgetInfo(viewState),
                detailsInfo = "productPrice"
            )
            previous = current
        }

        feePriceDetails?.let {
            current = createRef()

            PriceDetails(
                previous = previous,
                current = current,
                text = it.text,
                tooltip = it.tooltip,
                widgetInfo = widgetInfo(viewState),
                detailsInfo = "feePrice"
            )
            previous = current
        }

        // At most one 16dp spacer follows the price lines. It is added when the product text is
        // non-blank, and otherwise when the fee text is non-blank. With both blank or null, no
        // spacer is added and the message or button sits right under the last block.
        if (StringUtils.isNotBlank(productPriceDetails?.text)) {
            current = createRef()
            SpacerWrapper(previous, current)
            previous = current
        } else if (StringUtils.isNotBlank(feePriceDetails?.text)) {
            current = createRef()
            SpacerWrapper(previous, current)
            previous = current
        }

        message?.let {

            // The message background is the surface color of the message's info-state type, so the
            // panel's tint follows that type.
            val background = AppTheme.cdekColors.infoStates.forType(it.type).surface

            current = createRef()
            MessageBlock(
                previous = previous,
                current = current,
                title = it.title,
                text = it.text,
                colorBackground = background
            )
            previous = current
        }

        //Button
        val button = action
        // orderAction comes from the view state and is what gets dispatched, while button (the
        // cashOnDelivery action) only supplies the label.
        val orderAction = viewState.orderAction
        // While the action is in process, the progress indicator takes the button's place.
        // Otherwise the button appears only when both the label source and the OrderAction are
        // non-null. Neither branch advances previous, because nothing is placed after it.
        if (viewState.isActionInProcess()) {
            current = createRef()
            Progress(
                previous = previous,
                current = current
            )
        } else if (button != null && orderAction != null) {
            current = createRef()
            ActionButton(
                previous = previous,
                current = current,
                title = button.name,
                action = orderAction,
                isPrimary = viewState.isActionPrimary(),
                onAction = onOrderAction,
                widgetInfo = widgetInfo(viewState)
            )
        }
    }
}

/**
 * Public entry point: a full-width Card using the shared corner radius and elevation, holding the
 * content. The caller's modifier is applied before the width and test-tag modifiers.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CashOnDeliveryWidgetUI(
    viewState: CashOnDeliveryWidgetViewState,
    modifier: Modifier = Modifier,
    onOrderAction: (OrderAction) -> Unit = {}
) {
    Card(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) {
                    // testTagsAsResourceId exposes the test tags set inside this card as resource
                    // ids, so UI automation outside Compose can find them. mergeDescendants =
                    // false keeps each child's semantics separate.
                    testTagsAsResourceId = true
                }
                .setWidgetTestTag(viewState)
        ),
        shape = RoundedCornerShape(OrderWidgetsUiConstants.cardCornerRadius),
        elevation = OrderWidgetsUiConstants.cardElevation
    ) {
        CashOnDeliveryWidgetUIContent(
            viewState = viewState,
            onOrderAction = onOrderAction
        )
    }
}

/**
 * Lays out the title on the left and an optional uppercase status badge on the right of a
 * full-width row anchored to the parent top, with 8dp below it.
 */
@Composable
private fun ConstraintLayoutScope.Header(
    current: ConstrainedLayoutReference,
    title: String,
    status: String?,
    colorStatus: Color,
    colorStatusBackground: Color,
    widgetInfo: String
) {

    Row(
        modifier = Modifier
            .constrainAs(current) {
                top.linkTo(parent.top)
            }
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .setWidgetTestTag(widgetInfo, "Header"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f, false) lets a long title take the remaining width and wrap without forcing it
        // to fill, so the badge keeps its room.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f, false)
                .padding(top = 2.dp)
                .setWidgetTestTag(widgetInfo, "HeaderTitle"),
            style = AppTheme.cdekTypography.subtitle2
        )


        // This local title shadows the title parameter and holds the uppercased status, so from
        // here on title means the badge text. A null or blank status draws neither the 8dp gap nor
        // the badge.
        val title = status.orEmpty().uppercase()
        if (StringUtils.isNotBlank(title)) {
            Spacer(Modifier.width(8.dp))

            val textStyle = AppTheme.cdekTypography.label3.copy(color = colorStatus)

            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(
                        color = colorStatusBackground,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .setWidgetTestTag(widgetInfo, "HeaderStatus"),
                contentAlignment = Alignment.TopStart
            ) {
                // maxLines = 1 keeps the badge on one line, however long the status is.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 6.dp, vertical = 4.dp)
                        .setWidgetTestTag(widgetInfo, "HeaderStatusText"),
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Shows the cash icon beside a column with the description in medium emphasis above the cost in a
 * larger heading style. The 12dp bottom padding separates it from the price lines.
 */
@Composable
private fun ConstraintLayoutScope.PaymentInfo(
    previous: ConstrainedLayoutReference,
    current: ConstrainedLayoutReference,
    description: String,
    cost: String,
    widgetInfo: String
) {
    Row(
        modifier = Modifier
            .constrainAs(current) {
                top.linkTo(previous.bottom)
            }
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val resource = ImageVector.vectorResource(id = R.drawable.ic_tabler_cash)

        // contentDescription is null, so accessibility services skip the icon and read only the
        // texts.
        Icon(
            imageVector = resource,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .setWidgetTestTag(widgetInfo, "PaymentIcon"),
            tint = AppTheme.cdekColors.primary
        )
        // The 24dp icon plus this 16dp gap make the 40dp start indent that PriceDetails uses to
        // align its lines under the description.
        Spacer(Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Only the description is wrapped in medium content alpha; the cost is drawn at full
            // alpha.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {

                Text(
                    modifier = Modifier.setWidgetTestTag(widgetInfo, "PaymentText"),
                    text = description,
                    style = AppTheme.cdekTypography.body3
                )
            }


            Text(
                modifier = Modifier.setWidgetTestTag(widgetInfo, "PaymentAmount"),
                text = cost,
                style = AppTheme.cdekTypography.h6
            )
        }
    }
}

/**
 * Draws the action as either a filled primary button or a tinted text button, chosen by isPrimary.
 * Both pass the same action object to onAction on click, and both sit 8dp below the previous block
 * at full width.
 */
@Composable
private fun ConstraintLayoutScope.ActionButton(
    previous: ConstrainedLayoutReference,
    current: ConstrainedLayoutReference,
    title: String,
    action: OrderAction,
    isPrimary: Boolean,
    onAction: (OrderAction) -> Unit,
    widgetInfo: String
) {
    if (isPrimary) {
        // The primary variant is 44dp tall and carries the PrimaryActionButton test tag.
        GreenButton(
            modifier = Modifier
                .constrainAs(current) {
                    top.linkTo(previous.bottom)
                }
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(44.dp)
                .setWidgetTestTag(widgetInfo, "PrimaryActionButton"),
            text = title,
            onClick = { onAction(action) }
        )
    } else {
        // The secondary variant is 50dp tall, with an 8dp-rounded shape, the tinted background
        // color and the theme primary as its content color.
        TextButton(
            modifier = Modifier
                .constrainAs(current) {
                    top.linkTo(previous.bottom)
                }
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(50.dp)
                .setWidgetTestTag(widgetInfo, "SecondaryActionButton"),
            onClick = { onAction(action) },
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                colorLightButtonTintedBackground,
                contentColor = MaterialTheme.colors.primary
            )
        ) {
            Text(title)
        }
    }
}


/**
 * Draws a rounded, tinted panel with an optional title and optional text; each one is skipped when
 * it is null or blank.
 */
@Composable
private fun ConstraintLayoutScope.MessageBlock(
    previous: ConstrainedLayoutReference,
    current: ConstrainedLayoutReference,
    title: String?,
    text: String?,
    colorBackground: Color
) {
    // clip comes before background so the fill is drawn with the 16dp rounded corners. padding
    // comes after background so the 16dp inset lies inside the colored area.
    Row(
        modifier = Modifier
            .constrainAs(current) {
                top.linkTo(previous.bottom)
            }
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color = colorBackground)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (StringUtils.isNotBlank(title)) {
                Text(
                    text = title.orEmpty(),
                    style = AppTheme.cdekTypography.subtitle1
                )
                // The 6dp gap is added only under a title, so a message with text alone starts
                // right at the top of the inset.
                Spacer(Modifier.height(6.dp))
            }

            if (StringUtils.isNotBlank(text)) {
                Text(
                    text = text.orEmpty(),
                    style = AppTheme.cdekTypography.body2
                )
            }
        }
    }
}

/**
 * Draws the comment text with 8dp above it and 16dp below it.
 */
@Composable
private fun ConstraintLayoutScope.Comment(
    previous: ConstrainedLayoutReference,
    current: ConstrainedLayoutReference,
    text: String,
    widgetInfo: String
) {
    Text(
        text = text,
        style = AppTheme.cdekTypography.body2,
        modifier = Modifier
            .constrainAs(current) {
                top.linkTo(previous.bottom)
            }
            .padding(top = 8.dp, bottom = 16.dp)
            .setWidgetTestTag(widgetInfo, "CommentText")
    )
}

/**
 * Shows a 40dp progress animation. Because padding follows size, the 8dp top padding is taken out
 * of those 40dp, which leaves a 32dp-tall drawing area.
 */
@Composable
private fun ConstraintLayoutScope.Progress(
    previous: ConstrainedLayoutReference,
    current: ConstrainedLayoutReference
) {
    LottieProgress(
        modifier = Modifier
            .constrainAs(current) {
                top.linkTo(previous.bottom)
            }
            .size(40.dp)
            .padding(top = 8.dp)
    )
}

/**
 * Adds an empty 16dp-tall block to the chain, which spaces the price lines from whatever follows.
 */
@Composable
private fun ConstraintLayoutScope.SpacerWrapper(
    previous: ConstrainedLayoutReference,
    current: ConstrainedLayoutReference,

    ) {
    Spacer(
        modifier = Modifier
            .constrainAs(current) {
                top.linkTo(previous.bottom)
            }
            .height(16.dp)
    )
}

/**
 * Draws one indented price line in medium emphasis, with an optional info balloon to its right.
 * detailsInfo prefixes the text's test tag, giving productPriceText or feePriceText.
 */
@Composable
private fun ConstraintLayoutScope.PriceDetails(
    previous: ConstrainedLayoutReference,
    current: ConstrainedLayoutReference,
    text: String,
    tooltip: String?,
    widgetInfo: String,
    detailsInfo: String,
) {

    // The tooltip reference is created on every call, whether or not a balloon is drawn. It is
    // used only for the balloon's own constraints and is never passed back into the chain.
    val tooltipRef = createRef()

    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {

        // The 40dp start padding matches the payment block's 24dp icon plus 16dp gap, so this line
        // aligns with the payment description.
        Text(
            modifier = Modifier
                .constrainAs(current) {
                    top.linkTo(previous.bottom)
                }
                .padding(start = 40.dp, top = 4.dp)
                .setWidgetTestTag(widgetInfo, "${detailsInfo}Text"),
            text = text,
            style = AppTheme.cdekTypography.body3
        )
    }

    //tooltip
    if (StringUtils.isNotBlank(tooltip)) {
        // Linking the balloon's start to the text's end puts it right after the text. Linking its
        // top and bottom to the text's top and bottom centres it vertically on the text. popupInfo
        // carries the tooltip string.
        Baloon(
            modifier = Modifier
                .constrainAs(tooltipRef) {
                    start.linkTo(current.end)
                    top.linkTo(current.top)
                    bottom.linkTo(current.bottom)
                }
                .setWidgetTestTag(widgetInfo, "Tooltip"),
            popupInfo = tooltip.orEmpty(),
            iconId = R.drawable.ic_tabler_info_circle,
            textColor = AppTheme.cdekColors.onPrimary,
            backgroundColor = colorLightSurfaceCardInverted
        )
    }
}
