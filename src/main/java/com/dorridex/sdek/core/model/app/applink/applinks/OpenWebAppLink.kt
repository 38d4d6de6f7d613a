package com.dorridex.sdek.core.model.app.applink.applinks

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams

/**
 * Equality covers only params; isRootActivityAppLink keeps the base default, false.
 */
data class OpenWebAppLink(val params: OpenBrowserParams) : AppLink(params)
