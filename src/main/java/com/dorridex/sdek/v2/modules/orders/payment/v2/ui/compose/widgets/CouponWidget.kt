/*
 * Renders the coupon row of the payment screen as a flat Card with a ticket icon, a title, an
 * optional coupon value and a trailing element chosen from the current state. The caller owns all
 * state: each composition reads data.value and the two progress flags and sends user actions out
 * through onUiEvent. Tapping the card sends OnShowBottomSheet and then calls showBottomSheet. The
 * trailing slot shows a progress animation while a deletion runs, a close button that sends
 * OnDeleteCoupon when a value is present, or a dimmed arrow otherwise.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.core.utils.isNotNullOrBlank
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.common.OrderPaymentV2Styles
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.CouponWidgetViewDataSnapshot

@Composable
fun CouponWidget(
    modifier: Modifier = Modifier,
    data: CouponWidgetViewDataSnapshot,
    isCouponDeletionProceed: Boolean = false,
    isSwitchStateChangingProceed: Boolean = false,
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit,
    showBottomSheet: () -> Unit = {},
) {
    // isNotNullOrBlank treats a whitespace-only value as absent for padding, styles and the
    // trailing slot, yet the value Text below still renders any non-null string.
    val hasValue = data.value.isNotNullOrBlank()
    // With a value the column stacks two Texts, so the vertical padding drops from 16dp to 8dp.
    val verticalPadding: Dp = if (hasValue) 8.dp else 16.dp

    // The widget is not clickable while a coupon operation is in progress
    val clickModifier = Modifier
        .fillMaxWidth()
        .clip(
            shape = RoundedCornerShape(OrderPaymentV2Styles.widgetBackgroundCornerRadius)
        )
        .then(
            if (isCouponDeletionProceed || isSwitchStateChangingProceed) {
                // An empty Modifier adds nothing, so the width and clip above still apply when the
                // click handler is left out.
                Modifier
            } else Modifier.clickable {
                // The event reaches onUiEvent before the local showBottomSheet callback runs.
                onUiEvent(OrderPaymentV2UiEvent.OnShowBottomSheet)
                showBottomSheet()
            }
        )

    // The caller's modifier comes first, then the width, clip and optional click chain.
    Card(
        modifier = modifier.then(clickModifier),
        backgroundColor = OrderPaymentV2Styles.widgetBackgroundColor,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(vertical = verticalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            Icon(
                painter = painterResource(R.drawable.ic_tabler_ticket),
                contentDescription = null,
                modifier = Modifier.setTestTag("Coupon-TicketIcon"),
                tint = MaterialTheme.colors.primary
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The weight of 1f gives the text column all the width left over, which keeps the
            // trailing element at the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Once a value is shown, the title switches to the description style at medium
                // alpha and the value takes the title style, so the coupon text stands out more
                // than its label.
                val titleStyle = if (hasValue) {
                    OrderPaymentV2Styles.widgetDescriptionStyle
                } else {
                    OrderPaymentV2Styles.widgetTitleStyle
                }
                val alpha = if (hasValue) ContentAlpha.medium else ContentAlpha.high
                CompositionLocalProvider(
                    LocalContentAlpha provides alpha
                ) {
                    Text(
                        text = stringResource(id = R.string.payment_coupon),
                        modifier = Modifier.setTestTag("Coupon-Title"),
                        style = titleStyle
                    )
                }
                data.value?.let { value ->
                    Text(
                        text = value,
                        modifier = Modifier.setTestTag("Coupon-Value"),
                        style = OrderPaymentV2Styles.widgetTitleStyle
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Deletion progress is checked before hasValue, so the close button is hidden while a
            // deletion runs and cannot send OnDeleteCoupon again.
            if (isCouponDeletionProceed) {
                LottieProgress(
                    modifier = Modifier
                        .size(32.dp)
                        .setTestTag("Coupon-DeletionProgress")
                )
                Spacer(modifier = Modifier.width(24.dp))
            } else if (hasValue) {
                // This button has its own click handler, so pressing it sends OnDeleteCoupon
                // instead of the card's bottom-sheet event.
                IconButton(
                    onClick = { onUiEvent(OrderPaymentV2UiEvent.OnDeleteCoupon) },
                    modifier = Modifier.setTestTag("Coupon-RemoveCouponIcon"),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
            } else {
                // The arrow has no click handler of its own, so taps on it reach the card's
                // clickable at disabled alpha.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.disabled,
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = null,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}
