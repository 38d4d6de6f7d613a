/*
 * Holds one snapshot of offices data for a map and a list, kept as separate lists, together with
 * the device location and three boolean flags.
 */
package com.dorridex.sdek.v2.modules.location.ui.offices.model

import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office

data class MapAndListData(
    val initialMapCenterLocation: GeoLocation?,
    val clearMapData: Boolean,
    val isNearResult: Boolean,
    val deviceLocation: GeoLocation,
    val deviceLocationChanged: Boolean,
    val mapData: List<Office>,
    val listData: List<Office>
) {
    companion object {
        /**
         * Empty placeholder: no initial center, all flags false, both lists empty, and
         * GeoLocation.NULL as the device location.
         */
        val NULL = MapAndListData(
            initialMapCenterLocation = null,
            clearMapData = false,
            isNearResult = false,
            deviceLocation = GeoLocation.NULL,
            deviceLocationChanged = false,
            mapData = emptyList(),
            listData = emptyList(),
        )
    }
}
