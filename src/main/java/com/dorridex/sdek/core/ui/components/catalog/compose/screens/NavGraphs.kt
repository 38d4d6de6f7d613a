/*
 * The catalog's navigation graph, written by hand in the form compose-destinations' processor
 * gives it (no annotation processor runs in this build).
 */
package com.dorridex.sdek.core.ui.components.catalog.compose.screens

import com.dorridex.sdek.core.ui.components.catalog.compose.screens.destinations.CatalogStartScreenDestination
import com.dorridex.sdek.core.ui.components.catalog.compose.screens.destinations.ComponentsListScreenDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object NavGraphs {
    /** The root graph: the start screen and the components list. */
    val root = object : NavGraphSpec {
        override val route: String = "root"
        override val startRoute: Route = CatalogStartScreenDestination
        override val destinationsByRoute: Map<String, DestinationSpec<*>> =
            listOf(CatalogStartScreenDestination, ComponentsListScreenDestination).associateBy { it.route }
    }
}
