package com.dorridex.sdek.feature.location.fromtocityselect.domain.model

/** Which city field of the from/to pair a query belongs to: departure or destination. */
enum class CitySelectMode {
    FROM,
    TO,
}
