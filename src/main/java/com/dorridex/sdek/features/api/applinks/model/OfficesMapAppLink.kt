package com.dorridex.sdek.features.api.applinks.model

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import com.dorridex.sdek.features.api.office.map.MapFeature
import com.dorridex.sdek.features.api.office.map.OfficeDetailsFeatures
import kotlinx.parcelize.Parcelize

/**
 * Opens the offices map around the device's location.
 */
@Parcelize
data class OfficesMapAppLink(val params: Params) : AppLink(params) {
    /** What the map and the office details opened from it offer. */
    @Parcelize
    data class Params(
        val mapFeature: MapFeature = MapFeature.SHOW_OFFICES,
        val officeDetailsFeatures: OfficeDetailsFeatures = OfficeDetailsFeatures.SHOW_DETAILS
    ) : AppLinkParams
}
