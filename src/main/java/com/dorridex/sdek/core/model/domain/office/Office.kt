/*
 * Holds a pick-up office with its position, and a comparator that sorts offices by their distance
 * from the user.
 */
package com.dorridex.sdek.core.model.domain.office

import android.os.Parcelable
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import kotlinx.parcelize.Parcelize

/**
 * A pick-up office: its code, street address and position.
 */
@Parcelize
data class Office(
    val code: String,
    val address: String?,
    val location: GeoLocation
) : Parcelable {

    /**
     * Orders offices nearest first from [userLocation].
     */
    class DistanceComparator(
        private val userLocation: GeoLocation,
        private val locationHelper: LocationHelper
    ) : Comparator<Office> {
        /**
         * Compares the two distances from userLocation in metres; for example, 120 m against 900 m
         * gives a negative result, so the nearer office sorts first.
         */
        override fun compare(first: Office, second: Office): Int =
            locationHelper.distance(userLocation, first.location)
                .compareTo(locationHelper.distance(userLocation, second.location))
    }
}
