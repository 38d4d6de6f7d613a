package com.dorridex.sdek.core.model.app.applink.applinks

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import kotlinx.parcelize.Parcelize

/**
 * Opens the order tracking tab of the root activity; params may be null.
 */
@Parcelize
data class TrackingAppLink(val params: AppLinkParams?) : AppLink(params, isRootActivityAppLink = true)
