/*
 * Builds the launch intent for the map screen when app navigation resolves a destination to this
 * factory, passing the work to MapActivity.createIntent.
 */
package com.dorridex.sdek.ui.office.list.view.navigation

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.features.api.office.map.navigation.MapNavDestination
import com.dorridex.sdek.ui.office.list.view.MapActivity

class MapActivityIntentFactory : AppNavDestinationIntentFactory {

    override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent {
        // The cast assumes the destination is a MapNavDestination; any other type throws
        // ClassCastException.
        return MapActivity.createIntent(
            context = context,
            navRequest = appNavDestination as MapNavDestination
        )
    }
}
