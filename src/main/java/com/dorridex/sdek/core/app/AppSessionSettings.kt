package com.dorridex.sdek.core.app

import android.content.Context
import com.dorridex.sdek.app.SdekApplication

/**
 * Choices of the user that the app keeps across starts, such as a refused location permission.
 */
object AppSessionSettings {
    private const val KEY_LOCATION_PERMISSION_REJECTED = "location_permission_rejected"

    private val preferences
        get() = SdekApplication.INSTANCE.getSharedPreferences("session", Context.MODE_PRIVATE)

    /** True once the user refused location access; the app then asks no more. */
    fun isLocationPermissionRejected(): Boolean = preferences.getBoolean(KEY_LOCATION_PERMISSION_REJECTED, false)

    fun setLocationPermissionRejected(rejected: Boolean) {
        preferences.edit().putBoolean(KEY_LOCATION_PERMISSION_REJECTED, rejected).apply()
    }
}
