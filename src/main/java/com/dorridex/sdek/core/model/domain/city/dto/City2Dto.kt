package com.dorridex.sdek.core.model.domain.city.dto

import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.model.domain.country.Country

/**
 * A city as the location API sends it, with its country's phone numbering.
 */
data class City2Dto(
    val id: Long,
    val name: String,
    val latitude: Double?,
    val longitude: Double?,
    val regionName: String?,
    val country: CountryDto?,
)

/** A country as the API sends it. */
data class CountryDto(
    val code: String,
    val name: String,
    val phoneCode: String,
    val phoneLength: Int,
)

/** The API's city as the app's [City2]; a city without a country counts as Russian. */
fun City2Dto.toDomain(): City2 = City2(
    id = id,
    name = name,
    latitude = latitude ?: 0.0,
    longitude = longitude ?: 0.0,
    regionName = regionName.orEmpty(),
    country = country?.toDomain() ?: Country.RUSSIA,
)

/** The API's country as the app's [Country]. */
fun CountryDto.toDomain(): Country = Country(code = code, name = name, phoneCode = phoneCode, phoneLength = phoneLength)
