package com.dorridex.sdek.features.api.applinks.processors.shopping

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination

/**
 * The detail page of the shopping order [orderNumber].
 */
abstract class TrackingOrderDetailNavDestination(val orderNumber: String) : AppNavDestination
