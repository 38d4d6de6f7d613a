/*
 * Opens the offices map for OfficesMapAppLink values: matches accepts only that type.
 * doProcessAppLink builds the intent through createIntent and starts it via the base class's
 * startIntent with isInternal.
 */
package com.dorridex.sdek.features.api.applinks.processors.main

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.features.api.R
import com.dorridex.sdek.features.api.applinks.model.OfficesMapAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor
import com.dorridex.sdek.features.api.office.map.ShowOnMapParams
import com.dorridex.sdek.features.api.office.map.navigation.MapNavDestination

class OfficesMapAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {

    override fun matches(appLink: AppLink): Boolean {
        return appLink is OfficesMapAppLink
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        val intent = createIntent(context, appLink)
        startIntent(context, intent, isInternal)
    }

    override fun createIntent(context: Context, appLink: AppLink): Intent {
        // The cast throws ClassCastException for any other AppLink, so createIntent relies on
        // being called only for links that matches accepted.
        val openOfficesMapParams = (appLink as OfficesMapAppLink).params

        // Only mapFeature and officeDetailsFeatures come from the link's params; the mode is
        // always current-location and the title is the fixed profile_map_title string.
        val showOnMapParams = openOfficesMapParams.run {
            ShowOnMapParams.ShowByCurrentLocation(
                mapFeature,
                officeDetailsFeatures,
                R.string.profile_map_title
            )
        }
        // A ready MapNavDestination instance is passed here rather than a lambda.
        return dependencies.appNavigator.createIntent(
            context,
            MapNavDestination(showOnMapParams)
        )
    }
}
