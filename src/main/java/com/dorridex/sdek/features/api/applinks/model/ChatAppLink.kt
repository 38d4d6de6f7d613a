package com.dorridex.sdek.features.api.applinks.model

import com.dorridex.sdek.core.model.app.applink.AppLink
import kotlinx.parcelize.Parcelize

/**
 * Opens the support chat; it carries no data.
 */
@Parcelize
data object ChatAppLink : AppLink(null)
