package com.dorridex.sdek.core.model.app.applink.applinks

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import kotlinx.parcelize.Parcelize

/**
 * A link no parser recognised; it keeps the raw URL for logging.
 */
@Parcelize
data class UnknownAppLink(val params: Params) : AppLink(params) {

    /** Builds the link straight from its raw URL. */
    constructor(url: String) : this(Params(url = url))

    /** The raw URL of the unrecognised link. */
    @Parcelize
    data class Params(val url: String) : AppLinkParams
}
