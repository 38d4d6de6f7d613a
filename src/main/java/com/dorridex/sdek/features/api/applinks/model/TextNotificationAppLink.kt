package com.dorridex.sdek.features.api.applinks.model

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import kotlinx.parcelize.Parcelize

/**
 * Opens one text notification of the user's notification list.
 */
@Parcelize
data class TextNotificationAppLink(val params: Params) : AppLink(params) {
    /** Server id of the notification to show. */
    @Parcelize
    data class Params(val notificationId: String) : AppLinkParams
}
