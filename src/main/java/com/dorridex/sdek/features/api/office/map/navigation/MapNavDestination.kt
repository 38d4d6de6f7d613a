package com.dorridex.sdek.features.api.office.map.navigation

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.features.api.office.map.ShowOnMapParams

/**
 * The map screen, showing what [params] asks for.
 */
data class MapNavDestination(val params: ShowOnMapParams) : AppNavDestination
