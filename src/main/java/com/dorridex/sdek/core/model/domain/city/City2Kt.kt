/*
 * Converts City to City2 and back, and a null country becomes Country.RUSSIA.
 */
package com.dorridex.sdek.core.model.domain.city

import com.dorridex.sdek.core.model.domain.country.Country

fun City.toCity2(): City2 {
    return City2(
        id = id.toLong(),
        name = name,
        latitude = latitude,
        longitude = longitude,
        regionName = regionName,
        country = country ?: Country.RUSSIA
    )
}

/**
 * Arguments reach City by position, so their order must match its constructor.
 */
fun City2.toCity(): City {
    return City(
        id,
        name,
        regionName,
        latitude,
        longitude,
        country
    )
}
