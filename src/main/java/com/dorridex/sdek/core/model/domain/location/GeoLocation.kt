package com.dorridex.sdek.core.model.domain.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map in degrees.
 */
@Parcelize
data class GeoLocation(val latitude: Double, val longitude: Double) : Parcelable {
    companion object {
        /** No known location. */
        val NULL = GeoLocation(latitude = 0.0, longitude = 0.0)
    }
}
