package com.dorridex.sdek.utils.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.data.model.AppForDirection

/**
 * Finds the installed apps that take a map position (a "geo:" link) and builds the intent that
 * opens one of them at a destination.
 */
class NavigationAppsDelegate(private val context: Context) {
    /** An installed navigation app. */
    data class App(val packageName: String, val label: String)

    /** The apps that can show the way to [to], one per package. */
    fun installedApps(to: GeoLocation): List<AppForDirection> {
        val packageManager = context.packageManager
        return packageManager.queryIntentActivities(geoIntent(to), 0)
            .distinctBy { it.activityInfo.packageName }
            .map { AppForDirection(App(it.activityInfo.packageName, it.loadLabel(packageManager).toString())) }
    }

    /** Opens [app] at [to]. */
    fun directionsIntent(app: App, to: GeoLocation): Intent = geoIntent(to).setPackage(app.packageName)

    private fun geoIntent(to: GeoLocation): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:${to.latitude},${to.longitude}?q=${to.latitude},${to.longitude}"))
}
