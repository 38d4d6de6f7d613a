package com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity

import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction

/**
 * Opens the root activity as a new task, on the tab and link of [params].
 */
data class OpenRootActivityNavAction(val params: RootActivityParams) : AppNavAction
