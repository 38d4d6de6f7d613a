package com.dorridex.sdek.features.api.applinks.model

import com.dorridex.sdek.core.model.app.applink.AppLink
import kotlinx.parcelize.Parcelize

/**
 * Opens the creation of a new shipment; it carries no data.
 */
@Parcelize
data object CreateOrderAppLink : AppLink(null)
