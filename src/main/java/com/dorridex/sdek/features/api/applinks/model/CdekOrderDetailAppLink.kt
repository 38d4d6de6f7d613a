package com.dorridex.sdek.features.api.applinks.model

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import kotlinx.parcelize.Parcelize

/**
 * Opens the detail screen of one order.
 */
@Parcelize
data class CdekOrderDetailAppLink(val params: Params) : AppLink(params) {
    /** Number of the order to show. */
    @Parcelize
    data class Params(val orderNumber: String) : AppLinkParams
}
