package com.dorridex.sdek.core.model.domain.city

import android.os.Parcelable
import com.dorridex.sdek.core.model.domain.country.Country
import kotlinx.parcelize.Parcelize

/**
 * City as older screens use it; [City2] is the newer form, see toCity2.
 */
@Parcelize
data class City(
    val id: Long,
    val name: String,
    val regionName: String,
    val latitude: Double,
    val longitude: Double,
    val country: Country?
) : Parcelable
