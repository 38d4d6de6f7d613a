/*
 * Turns either kind of order link, or a plain order-detail destination, into order-detail params.
 * OrderDetailActivity then builds the intent, so every route reaches the one screen in the same
 * way.
 */
package com.dorridex.sdek.v2.modules.orders.detail.navigation

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.features.api.applinks.model.CdekOrderDetailAppLink
import com.dorridex.sdek.features.api.applinks.model.CdekOrderInfoAppLink
import com.dorridex.sdek.features.api.applinks.processors.main.CdekOrderDetailDestination
import com.dorridex.sdek.features.api.applinks.processors.main.CdekOrderInfoDestination
import com.dorridex.sdek.v2.modules.orders.detail.ui.OrderDetailActivity

/**
 * Builds the launch intent of [OrderDetailActivity] from a [CdekOrderDetailNavDestination], or from
 * the [CdekOrderDetailDestination] of an order-detail app link or the [CdekOrderInfoDestination] of
 * an order-info link (the app has no order-info screen of its own: the order's detail shows it).
 */
class CdekOrderDetailIntentFactory : AppNavDestinationIntentFactory {
    override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent {
        // Both link branches take only the order number from the link's params and mark the entry
        // as an app link. Any other destination must be a CdekOrderDetailNavDestination, whose
        // params pass through unchanged; each cast throws ClassCastException on a different type.
        val params = when (appNavDestination) {
            is CdekOrderDetailDestination -> CdekOrderDetailParams(
                orderNumber = (appNavDestination.appLink as CdekOrderDetailAppLink).params.orderNumber,
                entryPoint = OrderDetailEntryPoint.AppLink
            )
            is CdekOrderInfoDestination -> CdekOrderDetailParams(
                orderNumber = (appNavDestination.appLink as CdekOrderInfoAppLink).params.orderNumber,
                entryPoint = OrderDetailEntryPoint.AppLink
            )
            else -> (appNavDestination as CdekOrderDetailNavDestination).params
        }
        // The activity's own createIntent stores the params under the key that the screen reads
        // them back from.
        return OrderDetailActivity.createIntent(context, params)
    }
}
