package com.dorridex.sdek.core.model.app.navigation.navdestination.browser

import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import kotlinx.parcelize.Parcelize

/**
 * Web page to open in the browser.
 */
@Parcelize
data class OpenBrowserParams(val url: String) : AppLinkParams
