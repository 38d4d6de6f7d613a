/*
 * Draws the payment screen's loading state as gray rounded blocks, using the widgets' own padding,
 * colour and corner radius so the placeholders match the real cards. The blocks sit inside a
 * tagged LazyColumn, so tests can tell when the screen is still loading.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.common.OrderPaymentV2Styles

/** The payment screen while it loads: placeholders of its widgets. */
@Composable
internal fun OrderPaymentV2ScreenShimmer() {
    // The tag "OrderPaymentV2Shimmer" is what UI tests look up to detect the loading state.
    LazyColumn(modifier = Modifier.setTestTag("OrderPaymentV2Shimmer"), content = OrderPaymentV2ScreenShimmerLambda)
}

/** Placeholder cards in the places of the fields, the coupon, the points and the summary. */
@Composable
internal fun OrderPaymentV2ScreenShimmerContent() {
    // A single padding value applies 16 dp on all four sides, not just horizontally.
    Column(modifier = Modifier.padding(OrderPaymentV2Styles.widgetHorizontalPadding)) {
        // Block heights in dp, from top to bottom. Each block is followed by an 8 dp gap, so the
        // column also ends with a gap: 400 dp of blocks plus 48 dp of gaps.
        listOf(56, 56, 56, 64, 72, 96).forEach { height ->
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height.dp)
                    .background(OrderPaymentV2Styles.widgetBackgroundColor, RoundedCornerShape(OrderPaymentV2Styles.widgetBackgroundCornerRadius))
            )
            // The gap comes after every block, including the last.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
