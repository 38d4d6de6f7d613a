/*
 * Maps a navigation destination to the intent that starts the create-shipment activity.
 */
package com.dorridex.sdek.ui.shipping_create.navigation

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.ui.shipping_create.view.ShippingCreateActivity

/** Opens the create-shipment screen for the create-order destination. */
object ShippingCreateIntentFactory : AppNavDestinationIntentFactory {
    /**
     * The destination's contents are never read, so every destination handed here yields the same
     * plain intent.
     */
    override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent =
        ShippingCreateActivity.createIntent(context)
}
