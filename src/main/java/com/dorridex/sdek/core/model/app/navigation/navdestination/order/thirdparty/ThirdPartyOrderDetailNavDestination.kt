package com.dorridex.sdek.core.model.app.navigation.navdestination.order.thirdparty

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination

/**
 * The tracking screen of the order with [trackingNumber] that another carrier delivers.
 */
data class ThirdPartyOrderDetailNavDestination(val trackingNumber: String) : AppNavDestination
