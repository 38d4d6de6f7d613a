package com.dorridex.sdek.data.model

import com.dorridex.sdek.utils.ui.NavigationAppsDelegate

/**
 * A navigation app offered for directions to an office, with the name the picker shows.
 */
class AppForDirection(private val app: NavigationAppsDelegate.App) {
    val name: String
        get() = app.label

    fun getApp(): NavigationAppsDelegate.App = app
}
