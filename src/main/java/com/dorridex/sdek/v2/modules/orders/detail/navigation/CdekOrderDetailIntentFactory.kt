package com.dorridex.sdek.v2.modules.orders.detail.navigation

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.v2.modules.orders.detail.ui.OrderDetailActivity

/** Builds the launch intent of [OrderDetailActivity] from a [CdekOrderDetailNavDestination]. */
class CdekOrderDetailIntentFactory : AppNavDestinationIntentFactory {
    override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent =
        OrderDetailActivity.createIntent(context, (appNavDestination as CdekOrderDetailNavDestination).params)
}
