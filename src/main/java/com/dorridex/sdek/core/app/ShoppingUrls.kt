/*
 * Holds the store base URL and the customer order-view URL derived from it.
 */
package com.dorridex.sdek.core.app

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.app.config.AppBuildInfoHolder

@StabilityInferred(parameters = 1)
object ShoppingUrls {
    /**
     * The choice is made once, when ShoppingUrls is first accessed, so AppBuildInfoHolder.value
     * must already be set by then.
     */
    val shopping =
        when (AppBuildInfoHolder.value.isProdServer) {
            true -> "https://store.example"
            false -> "https://dev.store.example"
        }

    val shoppingOrder = "$shopping/customer/orders/view/"
}
