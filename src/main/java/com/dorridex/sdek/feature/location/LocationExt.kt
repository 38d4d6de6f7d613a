package com.dorridex.sdek.feature.location

import android.location.Location
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import kotlin.math.roundToInt

/** Turns a device fix into the domain coordinates the location searches take. */
fun Location.toGeoLocation(): GeoLocation = GeoLocation(latitude = latitude, longitude = longitude)

/**
 * The string and its argument that show a distance of [meters]: whole metres under a kilometre,
 * else kilometres with one decimal.
 */
fun distanceFormat(meters: Float): Pair<Int, Any> =
    if (meters < 1000) R.string.office_distance_in_meters to meters.roundToInt() else R.string.office_distance to meters / 1000
