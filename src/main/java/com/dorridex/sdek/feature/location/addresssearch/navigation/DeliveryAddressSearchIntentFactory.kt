/*
 * Builds the Intent for the delivery address search destination by passing the context and
 * destination to AddressSearchActivity.createIntent.
 */
package com.dorridex.sdek.feature.location.addresssearch.navigation

import android.content.Context
import android.content.Intent

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.deliveryaddress.DeliveryAddressSearchNavDestination
import com.dorridex.sdek.feature.location.addresssearch.AddressSearchActivity

object DeliveryAddressSearchIntentFactory : AppNavDestinationIntentFactory {

    /**
     * The destination is cast with a plain "as", so any AppNavDestination that is not a
     * DeliveryAddressSearchNavDestination throws ClassCastException here.
     */
    override fun createIntent(
        context: Context,
        appNavDestination: AppNavDestination
    ): Intent = AddressSearchActivity.createIntent(
        context,
        appNavDestination as DeliveryAddressSearchNavDestination
    )
}
