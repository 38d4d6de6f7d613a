package com.dorridex.sdek.features.api.user.domain.model.v2

/** The size the server asks a loyalty action's picture to be shown at. */
enum class ImageSize {
    SMALL,
    REGULAR,
}
