package com.dorridex.sdek.features.api.office.map

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * What the offices map shows when it is opened as a screen of its own: the offices around the
 * device, or those an order can go through, and what the user may do with an office there.
 */
sealed class ShowOnMapParams : Parcelable {
    abstract val mapFeature: MapFeature
    abstract val officeDetailsFeatures: OfficeDetailsFeatures

    /** The screen's title. */
    @get:StringRes
    abstract val title: Int

    /** The offices around the device's location. */
    @Parcelize
    data class ShowByCurrentLocation(
        override val mapFeature: MapFeature,
        override val officeDetailsFeatures: OfficeDetailsFeatures,
        @StringRes override val title: Int
    ) : ShowOnMapParams()

    /** The offices that the order [orderNumber] can be handed in at or picked up from. */
    @Parcelize
    data class ShowByOrder(
        val orderNumber: String,
        override val mapFeature: MapFeature,
        override val officeDetailsFeatures: OfficeDetailsFeatures,
        @StringRes override val title: Int
    ) : ShowOnMapParams()
}

/** Whether the map only shows offices or is opened to choose one for the caller. */
enum class MapFeature { SHOW_OFFICES, CHOOSE_OFFICE }

/** What an office's details offer besides the office card. */
@Parcelize
data class OfficeDetailsFeatures(
    /** Directions to the office in a navigation app. */
    val directions: Boolean = true
) : Parcelable
