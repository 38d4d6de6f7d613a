package com.dorridex.sdek.core.model.app.navigation.navdestination.shopping.checkout

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination

/**
 * The checkout of the current shopping cart.
 */
class ShoppingCheckoutNavDestination : AppNavDestination
