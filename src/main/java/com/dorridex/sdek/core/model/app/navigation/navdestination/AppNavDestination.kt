package com.dorridex.sdek.core.model.app.navigation.navdestination

/**
 * Marker for a screen the [com.dorridex.sdek.core.model.app.navigation.AppNavigator] can open.
 */
interface AppNavDestination
