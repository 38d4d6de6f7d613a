package com.dorridex.sdek.features.api.office.map.navigation

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.features.api.office.map.ShowOnMapParams

/** The offices map as a screen of its own, showing what [params] ask for. */
data class MapNavDestination(val params: ShowOnMapParams) : AppNavDestination
