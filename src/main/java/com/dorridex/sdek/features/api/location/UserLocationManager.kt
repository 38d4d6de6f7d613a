package com.dorridex.sdek.features.api.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.dorridex.sdek.feature.location.common.impl.data.api.DefinedCityDto
import com.dorridex.sdek.feature.location.common.impl.data.api.LocationApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Knows the user's city: defined by the server from the device's last known location when the
 * user allows it, else from the request alone.
 */
class UserLocationManager(
    private val context: Context,
    private val api: LocationApi
) {
    /** The last city the server defined for the user. */
    val city: BehaviorSubject<DefinedCityDto> = BehaviorSubject.create()

    /** Asks the server for the user's city and keeps it in [city]. */
    fun defineLocation(locationPermissionGranted: Boolean): Single<DefinedCityDto> {
        val location = if (locationPermissionGranted) lastKnownLocation() else null
        return api.defineCity(latitude = location?.latitude, longitude = location?.longitude)
            .doOnSuccess { city.onNext(it) }
    }

    /** The device's last known position, from any enabled provider; null when none has one. */
    @SuppressLint("MissingPermission")
    fun lastKnownLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
    }
}
