package com.dorridex.sdek.core.model.domain.office.utils

import android.location.Location
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import javax.inject.Inject

/**
 * Distance maths for offices and the user's position.
 */
class LocationHelper @Inject constructor() {

    /** Distance in metres between [from] and [to] along the earth's surface. */
    fun distance(from: GeoLocation, to: GeoLocation): Float {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }
}
