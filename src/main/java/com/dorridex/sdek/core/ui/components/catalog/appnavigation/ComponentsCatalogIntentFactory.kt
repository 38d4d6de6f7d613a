/*
 * Maps a navigation destination onto the catalog screen by delegating to
 * ComponentsCatalogActivity.createIntent.
 */
package com.dorridex.sdek.core.ui.components.catalog.appnavigation

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.ui.components.catalog.activity.ComponentsCatalogActivity

object ComponentsCatalogIntentFactory : AppNavDestinationIntentFactory {

    /**
     * The destination argument is ignored, so every destination passed here gives the same plain
     * catalog intent.
     */
    override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent {
        return ComponentsCatalogActivity.createIntent(context)
    }
}
