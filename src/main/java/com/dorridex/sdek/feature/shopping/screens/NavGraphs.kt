/*
 * Describes the shop's only navigation graph for compose-destinations: it starts at the start
 * screen, holds every shop destination in one lookup table and has no nested graphs.
 */
package com.dorridex.sdek.feature.shopping.screens

import com.dorridex.sdek.feature.shopping.screens.destinations.CartScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.CatalogScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsDetailScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsListScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.SearchScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.StartScreenDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

/**
 * The shop's navigation graphs, written by hand in the form compose-destinations' processor gives
 * them: one root graph that starts at the start screen.
 */
object NavGraphs {
    val root: NavGraphSpec = object : NavGraphSpec {
        override val route: String = "root"
        override val startRoute: Route = StartScreenDestination
        // Keys are each destination's full route pattern, so a destination with arguments sits
        // under a key like "catalog_screen?catalogId={catalogId}", not under its base route. If
        // two destinations shared a route, only the later one would stay.
        override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(
            StartScreenDestination,
            CatalogScreenDestination,
            GoodsListScreenDestination,
            GoodsDetailScreenDestination,
            CartScreenDestination,
            SearchScreenDestination,
        ).associateBy { it.route }
        override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
    }
}
