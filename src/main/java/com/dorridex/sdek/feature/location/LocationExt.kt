package com.dorridex.sdek.feature.location

import android.location.Location
import com.dorridex.sdek.core.model.domain.location.GeoLocation

/** Turns a device fix into the domain coordinates the location searches take. */
fun Location.toGeoLocation(): GeoLocation = GeoLocation(latitude = latitude, longitude = longitude)
