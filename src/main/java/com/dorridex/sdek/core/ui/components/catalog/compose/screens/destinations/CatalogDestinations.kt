/*
 * The catalog's destinations, written by hand in the form compose-destinations' processor gives
 * them from the @Destination screens (no annotation processor runs in this build).
 */
package com.dorridex.sdek.core.ui.components.catalog.compose.screens.destinations

import androidx.compose.runtime.Composable
import com.dorridex.sdek.core.ui.components.catalog.compose.screens.start.CatalogStartScreen
import com.dorridex.sdek.core.ui.components.catalog.compose.screens.start.ComponentsListScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/** [CatalogStartScreen], the root graph's start; its host calls it by hand to give it onBackClick. */
object CatalogStartScreenDestination : DirectionDestinationSpec {
    override val baseRoute: String = "catalog_start_screen"
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CatalogStartScreen(navigator = destinationsNavigator, onBackClick = {})
    }
}

/** [ComponentsListScreen]. */
object ComponentsListScreenDestination : DirectionDestinationSpec {
    override val baseRoute: String = "components_list_screen"
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ComponentsListScreen(navigator = destinationsNavigator)
    }
}
