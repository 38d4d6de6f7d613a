/*
 * Parcelable city record with coordinates, region name and country, plus a display string of
 * region and country that is derived from those fields.
 */
package com.dorridex.sdek.core.model.domain.city

import android.os.Parcelable
import com.dorridex.sdek.core.model.domain.country.Country
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class City2(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val regionName: String,
    val country: Country
) : Parcelable {

    /**
     * Built on first access and left out of the parcel, so it is rebuilt after unparceling.
     */
    @IgnoredOnParcel
    val regionText by lazy {
        buildRegionText()
    }

    private fun buildRegionText(): String {
        val list = mutableListOf<String>()
        // A blank region is skipped. Region "Tver Oblast" with country "Russia" gives "Tver
        // Oblast, Russia".
        if(regionName.isNotBlank()) list.add(regionName)
        list.add(country.name)
        return list.joinToString(", ")
    }

    companion object
}
