/*
 * Renders one tracked order as a Compose card and turns user gestures into TrackOrdersViewEvent
 * values passed to onEvent. CdekOrderCard keeps a single piece of local state, whether the delete
 * confirmation dialog is visible, and hands the order's fields down to private composables that
 * each draw one element. A ConstraintLayout places these elements relative to the delete button,
 * which is pinned to the top-end corner. Every test tag is built from one prefix containing the
 * tracking number, so tags differ between cards whose tracking numbers differ.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.cdek

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.core.utils.isNotNullOrBlank
import com.dorridex.sdek.feature.order.tracking.R
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersViewEvent
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrderViewData
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.ConfirmDeleteDialog

/**
 * Tapping the card emits OrderSelected, a long press emits CopyOrderNumber, and DeleteOrder is
 * emitted only from the dialog's confirm action. The card never changes the order data itself.
 */
@Composable
fun CdekOrderCard(
    order: OrderViewData.CdekOrderViewData,
    onEvent: (TrackOrdersViewEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Prefix for the Appium test tags of this card's elements
    val testTagPrefix = "Order${order.trackingNumber}"

    val shape = RoundedCornerShape(CdekOrderUiConstants.cardCornerRadius)
    // The remembered flag is split into its current value and its setter. It starts as false, so a
    // card that enters composition always starts with the dialog closed.
    val (isConfirmDeleteDialogVisible, changeDeleteDialogVisibility) = remember { mutableStateOf(false) }
    // The dialog is composed outside the Card and shows only while the flag is true. Closing it
    // through onClose just resets the flag and emits no event.
    if (isConfirmDeleteDialogVisible) {
        // Confirming closes the dialog first, then emits DeleteOrder with the order id, tracking
        // number and info provider, so the deletion request is sent once per confirmation.
        ConfirmDeleteDialog(
            orderNumber = order.trackingNumber,
            onConfirmed = {
                changeDeleteDialogVisibility(false)
                onEvent(
                    TrackOrdersViewEvent.DeleteOrder(
                    orderId = order.id,
                    trackingNumber = order.trackingNumber,
                    orderInfoProvider = order.orderInfoProvider
                    )
                )
            },
            onClose = remember { { changeDeleteDialogVisibility(false) } }
        )
    }

    Card(modifier = modifier
        .fillMaxWidth()
        .setTestTag("${testTagPrefix}Card"),
        shape = shape,
        elevation = CdekOrderUiConstants.cardElevation
    ) {
        // The click handlers sit on the ConstraintLayout inside the Card, so they cover the card's
        // content area. Taps on the delete IconButton are taken by that button, so they open the
        // dialog instead of selecting the order.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = {
                    onEvent(TrackOrdersViewEvent.OrderSelected(order.id, order.trackingNumber, order.orderInfoProvider))
                },
                onLongClick = { onEvent(TrackOrdersViewEvent.CopyOrderNumber(order.trackingNumber)) }
            )) {
            // safeDealRef is attached to a composable only when order.safeDeal is true.
            val (contentRef, deleteRef, statusRef, safeDealRef) = createRefs()

            // Linking both the top and the bottom to the delete button's edges centres the status
            // vertically on that button, so both sit in one row.
            val statusConstraints: ConstrainScope.() -> Unit = remember(deleteRef) {
                {
                    top.linkTo(deleteRef.top)
                    bottom.linkTo(deleteRef.bottom)
                    start.linkTo(parent.start)
                }
            }
            // The 24dp minimum height keeps the status row from being shorter than a 24dp icon
            // beside it.
            OrderStatus(
                modifier = Modifier
                    .heightIn(min = 24.dp)
                    .constrainAs(statusRef, statusConstraints),
                statusColor = order.orderStatusViewData.color,
                statusTitle = order.orderStatusViewData.title,
                testTagPrefix = testTagPrefix
            )

            // The remembered onClick lambda only sets the flag to true. Deleting always goes
            // through the confirmation dialog.
            IconButton(
                onClick = remember { { changeDeleteDialogVisibility(true) } },
                modifier = Modifier
                    .constrainAs(deleteRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .setTestTag("${testTagPrefix}DeleteButton"),
                content = {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = null
                    )
                }
            )

            // The shield icon sits directly left of the delete button and is centred on it. When
            // safeDeal is false, nothing is attached to safeDealRef, and no other element is
            // constrained to it.
            if (order.safeDeal) {
                val safeDealConstraints: ConstrainScope.() -> Unit = remember(deleteRef) {
                    {
                        top.linkTo(deleteRef.top)
                        bottom.linkTo(deleteRef.bottom)
                        end.linkTo(deleteRef.start)
                    }
                }
                // The tint is a fixed colour literal, independent of the theme and of the order's
                // status colour.
                Icon(
                    painter = painterResource(id = R.drawable.ic_tabler_shield_check_2_0),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(safeDealRef, safeDealConstraints)
                        .size(24.dp)
                        .setTestTag("${testTagPrefix}SafeDealIcon"),
                    tint = Color(0xFF158E3A)
                )
            }

            // The info block starts below the status and is stretched between both parent edges.
            // Because the status is centred on the delete button, the content starts beneath that
            // top row.
            val infoConstraints: ConstrainScope.() -> Unit = remember(statusRef) {
                {
                    top.linkTo(statusRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
            OrderInfoContent(
                modifier = Modifier.constrainAs(contentRef, infoConstraints),
                order = order,
                testTagPrefix = testTagPrefix
            )
        }
    }
}

/**
 * Stacks the optional custom title, the order number, the route and the optional planned delivery
 * date, top to bottom and start-aligned.
 */
@Composable
private fun OrderInfoContent(
    order: OrderViewData.CdekOrderViewData,
    testTagPrefix: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .setTestTag("${testTagPrefix}Content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same check decides whether CustomTitle is shown and, through hasTitle, which
            // style OrderNumber gets. This keeps the two in step. orEmpty only turns the nullable
            // type into a String for the call.
            if (order.customTitle.isNotNullOrBlank()) {
                CustomTitle(
                    customTitle = order.customTitle.orEmpty(),
                    testTagPrefix = testTagPrefix
                )
            }
            OrderNumber(
                orderNumber = order.trackingNumber,
                testTagPrefix = testTagPrefix,
                hasTitle = order.customTitle.isNotNullOrBlank()
            )
            Route(route = order.fromTo, testTagPrefix = testTagPrefix)

            // When plannedDeliveryDateText is null, the date row is left out entirely; no
            // placeholder takes its place.
            order.plannedDeliveryDateText?.let { PlannedDeliveryDate(it, testTagPrefix = testTagPrefix) }
        }
    }
}

/**
 * statusColor is a packed ARGB Int converted with Color(Int). The alpha byte of the value
 * therefore sets the icon's opacity.
 */
@Composable
private fun OrderStatus(
    modifier: Modifier = Modifier,
    statusColor: Int,
    statusTitle: String,
    testTagPrefix: String
) {
    Row(
        modifier = modifier
            .setTestTag("${testTagPrefix}Status"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 12dp leading spacer indents the status icon from the card's start edge. Nothing else
        // in the layout adds padding there.
        Spacer(modifier = Modifier.width(12.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_status),
            contentDescription = null,
            modifier = Modifier
                .setTestTag("${testTagPrefix}StatusIcon")
                .size(12.dp),
            tint = Color(statusColor)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Only the title is dimmed to medium alpha. The icon is outside the provider and gets its
        // explicit status tint.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            // weight(1f) gives the title whatever row width is left after the spacers and the
            // icon.
            Text(
                text = statusTitle,
                style = AppTheme.cdekTypography.caption,
                modifier = Modifier
                    .weight(1f)
                    .setTestTag("${testTagPrefix}StatusText")
            )
        }
    }
}

@Composable
private fun OrderNumber(orderNumber: String, testTagPrefix: String, hasTitle: Boolean) {

    // The numero sign is prefixed to the tracking number, so "123" is shown as "№ 123".
    Text(
        modifier = Modifier.setTestTag("${testTagPrefix}Number"),
        text = "\u2116 $orderNumber",
        style = when (hasTitle) {
            // With a custom title above it, the number drops to the smaller body2 style. Without
            // one, it becomes the heading in subtitle1, the same style CustomTitle uses.
            true -> AppTheme.cdekTypography.body2
            false -> AppTheme.cdekTypography.subtitle1
        }
    )

}

@Composable
private fun CustomTitle(customTitle: String, testTagPrefix: String) {

    Text(
        modifier = Modifier.setTestTag("${testTagPrefix}CustomTitle"),
        text = customTitle,
        style = AppTheme.cdekTypography.subtitle1

    )
}

@Composable
private fun Route(route: String, testTagPrefix: String) {
    // The route is dimmed to medium alpha so it reads as secondary to the number and title.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Text(
            modifier = Modifier.setTestTag("${testTagPrefix}Route"),
            text = route,
            style = AppTheme.cdekTypography.body2
        )
    }
}


@Composable
private fun PlannedDeliveryDate(text: String, testTagPrefix: String) {
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        // The date is the only text here with a line limit. Anything past two lines is cut off
        // with an ellipsis, while the route and title wrap freely.
        Text(
            modifier = Modifier.setTestTag("${testTagPrefix}Date"),
            text = text,
            style = AppTheme.cdekTypography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
