package com.dorridex.sdek.features.api.applinks.model

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import kotlinx.parcelize.Parcelize

/**
 * News about one order (such as its send code): opens the order's info screen, and in a push also
 * puts the order's detail under it.
 */
@Parcelize
data class CdekOrderInfoAppLink(val params: Params) : AppLink(params) {
    /** Number of the order the link is about. */
    @Parcelize
    data class Params(val orderNumber: String) : AppLinkParams
}
