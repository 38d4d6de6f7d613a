/*
 * Draws one tracked order from another delivery service as a card and turns the user's gestures
 * into TrackOrdersViewEvent calls on onEvent. A tap on the card sends OrderSelected and a long
 * press sends CopyOrderNumber. The close button only sets a local flag that shows
 * ConfirmDeleteDialog, and DeleteOrder is sent only from that dialog's confirm callback. Inside
 * the card, a ConstraintLayout pins the delete button to the top end, centres the status row on
 * it, and places the number, route and date below the status row. Every test tag starts with
 * "ThirdPartyOrder" plus the tracking number.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.thirdparty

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
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout

import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.order.tracking.R
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersViewEvent
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrderViewData
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.ConfirmDeleteDialog
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.cdek.CdekOrderUiConstants
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.main.DeliveryCompanyPanel

/**
 * The caller's modifier is applied first, and the card's own fillMaxWidth and test tag are chained
 * after it. onEvent is the only way this card reports anything outward.
 */
@Composable
internal fun ThirdPartyOrderCard(
    order: OrderViewData.ThirdPartyOrderViewData,
    imageLoaderHolder: ImageLoaderHolder,
    onEvent: (TrackOrdersViewEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // For tracking number "AB12" the prefix is "ThirdPartyOrderAB12", and children append "Card",
    // "DeleteButton", "Status", "StatusIcon", "Content", "Number", "Route" or "Date". Two cards
    // with the same tracking number therefore get identical tags.
    val testTagPrefix = "ThirdPartyOrder" + order.trackingNumber

    val shape = RoundedCornerShape(CdekOrderUiConstants.cardCornerRadius)

    // The flag uses remember, not rememberSaveable, so an open dialog is not restored after a
    // configuration change or after the card leaves composition.
    var isConfirmDeleteDialogVisible by remember { mutableStateOf(false) }

    // onConfirmed hides the dialog before sending DeleteOrder, so the flag is already false when
    // the parent reacts to the event. The event carries the id, tracking number and
    // orderInfoProvider, which are the same three values that a tap sends.
    if (isConfirmDeleteDialogVisible) {
        // The dialog is part of this card's composition. onClose is remembered so the same
        // lambda instance is passed on every recomposition.
        ConfirmDeleteDialog(
            orderNumber = order.trackingNumber,
            onConfirmed = {
                isConfirmDeleteDialogVisible = false
                onEvent(
                    TrackOrdersViewEvent.DeleteOrder(
                        orderId = order.id,
                        trackingNumber = order.trackingNumber,
                        orderInfoProvider = order.orderInfoProvider,
                    ),
                )
            },
            onClose = remember { { isConfirmDeleteDialogVisible = false } },
        )
    }

    // The corner radius and elevation come from the shared card constants, so this card matches
    // the other order cards that use them.
    Card(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxWidth()
                    .setTestTag(testTagPrefix + "Card"),
            ),
        shape = shape,
        elevation = CdekOrderUiConstants.cardElevation,
    ) {
        // The click handlers sit on the whole layout, so a tap or long press anywhere except the
        // IconButton reaches cardClick or cardLongClick. The IconButton handles its own click, so
        // pressing it does not also select the order.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    onClick = { cardClick(order, onEvent) },
                    onLongClick = { cardLongClick(order, onEvent) },
                )
        ) {
            // Constraints for these references are built by the top-level lambdas
            // deleteButtonConstraints, statusConstraints and infoContentConstraints. The status
            // row is anchored to the delete button, and the info block is anchored to the status
            // row.
            val (refInfoContent, refDeleteButton, refStatus) = createRefs()

            // The delete button only opens the confirmation dialog
            val onDeleteClick = remember {
                { isConfirmDeleteDialogVisible = true }
            }

            // This button is the anchor for the status row, so moving or resizing it also shifts
            // the status row vertically and changes that row's width.
            IconButton(
                onClick = onDeleteClick,
                modifier = Modifier
                    .constrainAs(refDeleteButton, deleteButtonConstraints)
                    .setTestTag(testTagPrefix + "DeleteButton"),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_btn),
                        contentDescription = stringResource(id = R.string.cd_label_delete),
                    )
                },
            )

            // The constraint lambda is remembered with refDeleteButton as its key, so it is
            // rebuilt only when that reference changes. The 24dp minimum height keeps the row at
            // least 24dp tall even when the title line is shorter.
            OrderStatus(
                modifier = Modifier.heightIn(min = 24.dp)
                    .constrainAs(refStatus, remember(refDeleteButton) { statusConstraints(refDeleteButton) }),
                statusColor = order.orderStatusViewData.color,
                statusTitle = order.orderStatusViewData.title,
                testTagPrefix = testTagPrefix,
                hasInfo = order.hasDeliveryServiceInfo,
                imageLoaderHolder = imageLoaderHolder,
                transportCompanyImageUrl = order.deliveryServiceLogo,
            )

            // The info block hangs from the status row's bottom with no top margin, so the status
            // row's height sets the gap above the order number.
            OrderInfoContent(
                data = order,
                testTagPrefix = testTagPrefix,
                modifier = Modifier.constrainAs(refInfoContent, remember(refStatus) { infoContentConstraints(refStatus) }),
            )
        }
    }
}

/**
 * The order number is always shown, while the route and the planned date appear only when their
 * values are non-null. When both are null, the block holds the number alone.
 */
@Composable
private fun OrderInfoContent(
    data: OrderViewData.ThirdPartyOrderViewData,
    testTagPrefix: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.then(Modifier.setTestTag(testTagPrefix + "Content")),
        verticalArrangement = Arrangement.Top,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            OrderNumber(data.trackingNumber, testTagPrefix)
            // Copying the property into a local lets the null check smart-cast it to String for
            // Route.
            val fromTo = data.fromTo
            if (fromTo != null) {
                Route(fromTo, testTagPrefix)
            }
            // This is copied into a local for the same smart-cast reason as fromTo.
            val plannedDeliveryDateText = data.plannedDeliveryDateText
            if (plannedDeliveryDateText != null) {
                PlannedDeliveryDate(plannedDeliveryDateText, testTagPrefix)
            }
        }
    }
}

/**
 * Lays out a status dot, the status title and, when hasInfo is true, the delivery service logo in
 * one vertically centred row.
 */
@Suppress("LongParameterList")
@Composable
private fun OrderStatus(
    modifier: Modifier = Modifier,
    statusColor: Int,
    statusTitle: String,
    testTagPrefix: String,
    hasInfo: Boolean,
    imageLoaderHolder: ImageLoaderHolder,
    transportCompanyImageUrl: String?,
) {
    Row(
        modifier = modifier.then(Modifier.setTestTag(testTagPrefix + "Status")),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This 12dp lead matches the info block's 12dp start margin, so the status dot lines up
        // with the order number below it.
        Spacer(Modifier.width(12.dp))
        // statusColor is a packed ARGB Int passed to Color(Int), so 0xFF00FF00.toInt() would tint
        // the dot opaque green.
        Icon(
            painter = painterResource(id = R.drawable.ic_status),
            contentDescription = null,
            modifier = Modifier
                .setTestTag(
                    testTagPrefix + "StatusIcon",
                )
                .size(12.dp),
            tint = Color(statusColor),
        )
        Spacer(Modifier.width(8.dp))
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            // weight(1f) gives the title all the width the other children leave, so a long title
            // is cut to one ellipsized line instead of pushing the logo out.
            Text(
                text = statusTitle,
                modifier = Modifier.weight(1f),
                style = AppTheme.cdekTypography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // When hasInfo is false, neither the spacer nor the logo is added, and the title extends
        // to the row's end, which is the delete button's start edge.
        if (hasInfo) {
            Spacer(Modifier.width(12.dp))
            DeliveryCompanyPanel(
                transportCompanyImageUrl,
                imageLoaderHolder,
                null,
                Modifier,
            )
        }
    }
}

@Composable
private fun OrderNumber(
    orderNumber: String,
    testTagPrefix: String,
) {
    // For tracking number "12345" this shows "№ 12345".
    Text(
        text = "№ $orderNumber",
        modifier = Modifier.setTestTag(testTagPrefix + "Number"),
        style = AppTheme.cdekTypography.subtitle1,
    )
}

@Composable
private fun Route(
    routText: String,
    testTagPrefix: String,
) {
    // Medium content alpha dims the route relative to the order number.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Text(
            text = routText,
            modifier = Modifier.setTestTag(testTagPrefix + "Route"),
            style = AppTheme.cdekTypography.body2,
        )
    }
}

@Composable
private fun PlannedDeliveryDate(
        dateText: String,
        testTagPrefix: String,
    ) {
    // The date uses the same medium alpha and body2 style as the route, so the two secondary lines
    // look alike.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Text(
            text = dateText,
            modifier = Modifier.setTestTag(testTagPrefix + "Date"),
            style = AppTheme.cdekTypography.body2,
        )
    }
}

/** A tap opens the order. */
private fun cardClick(order: OrderViewData.ThirdPartyOrderViewData, onEvent: (TrackOrdersViewEvent) -> Unit) =
    onEvent(TrackOrdersViewEvent.OrderSelected(order.id, order.trackingNumber, order.orderInfoProvider))

/** A long press copies the order's number. */
private fun cardLongClick(order: OrderViewData.ThirdPartyOrderViewData, onEvent: (TrackOrdersViewEvent) -> Unit) =
    onEvent(TrackOrdersViewEvent.CopyOrderNumber(order.trackingNumber))

/** The delete button sits in the top end corner. */
private val deleteButtonConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

/** The status row is centred on the delete button and fills the width before it. */
private fun statusConstraints(deleteButton: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(deleteButton.top)
    bottom.linkTo(deleteButton.bottom)
    start.linkTo(parent.start)
    end.linkTo(deleteButton.start)
    width = androidx.constraintlayout.compose.Dimension.fillToConstraints
}

/** The order's number, route and date lie below the status row, across the card. */
private fun infoContentConstraints(status: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(status.bottom)
    start.linkTo(parent.start, margin = 12.dp)
    end.linkTo(parent.end, margin = 12.dp)
    bottom.linkTo(parent.bottom, margin = 12.dp)
    width = androidx.constraintlayout.compose.Dimension.fillToConstraints
}
