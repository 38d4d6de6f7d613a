package com.dorridex.sdek.features.api.office.map

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * What the map screen (MapActivity) shows: its "params" extra.
 */
sealed class ShowOnMapParams : Parcelable {
    /** Offices around the device's location, under the title [titleRes]. */
    @Parcelize
    data class ShowByCurrentLocation(
        val mapFeature: MapFeature,
        val officeDetailsFeatures: OfficeDetailsFeatures,
        @StringRes val titleRes: Int
    ) : ShowOnMapParams()
}

/** What the map offers: here, showing the offices. */
enum class MapFeature { SHOW_OFFICES }

/** What an office's details opened from the map offer: here, showing them. */
enum class OfficeDetailsFeatures { SHOW_DETAILS }
