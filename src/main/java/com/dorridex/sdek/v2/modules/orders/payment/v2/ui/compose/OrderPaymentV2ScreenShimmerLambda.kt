/*
 * Wraps the loading placeholder as a single lazy-list item, for use where a LazyListScope builder
 * lambda is expected.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose

import androidx.compose.foundation.lazy.LazyListScope

internal object OrderPaymentV2ScreenShimmerLambda : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            OrderPaymentV2ScreenShimmerContent()
        }
    }
}
