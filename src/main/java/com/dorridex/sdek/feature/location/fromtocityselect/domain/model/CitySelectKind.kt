package com.dorridex.sdek.feature.location.fromtocityselect.domain.model

/** Which city fields the from/to panel shows: both, or only the departure or destination one. */
enum class CitySelectKind {
    BOTH,
    FROM_ONLY,
    TO_ONLY,
}
