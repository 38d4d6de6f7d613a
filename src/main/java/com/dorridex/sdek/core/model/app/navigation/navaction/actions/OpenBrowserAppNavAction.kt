package com.dorridex.sdek.core.model.app.navigation.navaction.actions

import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams

/**
 * Opens the page given by [params] in the browser.
 */
data class OpenBrowserAppNavAction(val params: OpenBrowserParams) : AppNavAction
