/*
 * Two roles a city can take: SOURCE or DESTINATION.
 */
package com.dorridex.sdek.core.model.domain.city

enum class CityRole {
    SOURCE,
    DESTINATION
}
