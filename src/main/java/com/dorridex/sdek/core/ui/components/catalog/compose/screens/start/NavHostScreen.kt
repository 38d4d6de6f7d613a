/*
 * Hosts the catalog's navigation. DestinationsNavHost fills the available space with the root
 * graph. For the start screen, a manual composable call replaces the default one so that the outer
 * onBackClick can be passed into CatalogStartScreen.
 */
package com.dorridex.sdek.core.ui.components.catalog.compose.screens.start

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorridex.sdek.core.ui.components.catalog.compose.screens.NavGraphs
import com.dorridex.sdek.core.ui.components.catalog.compose.screens.destinations.CatalogStartScreenDestination
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable

@Composable
fun NavHostScreen(
    onBackClick: () -> Unit
) {
    // Read but not applied to the layout
    WindowInsets.statusBars
    DestinationsNavHost(
        navGraph = NavGraphs.root,
        modifier = Modifier
            .fillMaxSize(),
        manualComposableCallsBuilder = {
            composable(CatalogStartScreenDestination) {
                // destinationsNavigator is taken from the composable scope, so the start screen
                // navigates within this host. onBackClick is forwarded unchanged, which leaves the
                // back behaviour to whoever calls NavHostScreen.
                CatalogStartScreen(navigator = destinationsNavigator, onBackClick)
            }
        }
    )
}
