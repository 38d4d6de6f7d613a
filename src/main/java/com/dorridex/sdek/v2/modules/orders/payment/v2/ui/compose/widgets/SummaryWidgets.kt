/*
 * Renders the price part of the payment screen from snapshots: a full breakdown, a one-line total,
 * and a card with the points the payment will earn. Both price widgets draw each line through the
 * private SummaryRow, which puts a title with an optional dimmed subtitle on the left and the
 * value on the right. This keeps all amounts aligned at the end.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.common.OrderPaymentV2Styles
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.SummaryShortWidgetViewDataSnapshot
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.SummaryWidgetViewDataSnapshot

/** The price: the cost, each discount with its subtitle, and the cost to pay with them. */
@Composable
internal fun SummaryWidget(widgetState: SummaryWidgetViewDataSnapshot) {
    // Rows are spaced 8 dp apart. Amounts arrive already formatted as strings, so this widget does
    // no arithmetic.
    Column(
        modifier = Modifier.padding(horizontal = OrderPaymentV2Styles.widgetHorizontalPadding).setTestTag("Summary"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The total cost row is always drawn, even when there are no discounts.
        SummaryRow(widgetState.totalCostTitle, widgetState.totalCost)
        // An empty discount list draws no discount rows. A discount without a title gets an empty
        // title but still shows its value and subtitle.
        widgetState.discounts.forEach { discount ->
            SummaryRow(discount.title.orEmpty(), discount.value, discount.subtitle)
        }
        // The discounted total appears only when the snapshot holds a non-null value.
        widgetState.totalCostWithDiscount?.let { SummaryRow(widgetState.totalCostWithDiscountTitle, it) }
    }
}

/** The price alone, for an order without discounts. */
@Composable
internal fun SummaryShortWidget(widgetState: SummaryShortWidgetViewDataSnapshot) {
    // The Row only carries the padding and the test tag; SummaryRow fills its width.
    Row(modifier = Modifier.padding(horizontal = OrderPaymentV2Styles.widgetHorizontalPadding).setTestTag("SummaryShort")) {
        SummaryRow(widgetState.totalPriceHint, widgetState.totalPrice)
    }
}

/** The points that the payment will earn, on a card. */
@Composable
internal fun WillBeEarnedWidget(widgetState: String) {
    // Uses the same card modifiers as the note widget: outer padding, a clipped rounded gray fill,
    // then 16 dp of inner padding.
    Text(
        text = widgetState,
        modifier = Modifier
            .padding(horizontal = OrderPaymentV2Styles.widgetHorizontalPadding)
            .fillMaxWidth()
            .clip(RoundedCornerShape(OrderPaymentV2Styles.widgetBackgroundCornerRadius))
            .background(OrderPaymentV2Styles.widgetBackgroundColor)
            .padding(16.dp)
            .setTestTag("WillBeEarned"),
        style = OrderPaymentV2Styles.widgetDescriptionStyle,
    )
}

/**
 * Draws one price line; a null subtitle leaves only the title.
 */
@Composable
private fun SummaryRow(title: String, value: String, subtitle: String? = null) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // Weight 1 gives the title column whatever width the value leaves, so a long title wraps
        // instead of pushing the value off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.body1)
            subtitle?.let {
                // Medium alpha dims the subtitle under its title.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(text = it, style = MaterialTheme.typography.caption)
                }
            }
        }
        // The amount uses the widgets' title style, which is larger and heavier than the body
        // title on the left.
        Text(text = value, style = OrderPaymentV2Styles.widgetTitleStyle)
    }
}
