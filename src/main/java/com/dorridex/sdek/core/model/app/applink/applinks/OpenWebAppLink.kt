/*
 * Parcelable app link with required, public browser-opening parameters, passed to AppLink, which
 * keeps isRootActivityAppLink at false.
 */
package com.dorridex.sdek.core.model.app.applink.applinks

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenWebAppLink(val params: OpenBrowserParams) : AppLink(params)
