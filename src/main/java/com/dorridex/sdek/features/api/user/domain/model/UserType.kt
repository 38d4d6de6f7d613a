package com.dorridex.sdek.features.api.user.domain.model

/**
 * Whether the user is a private person (FIZ) or a company (YUR).
 */
enum class UserType {
    FIZ,
    YUR
}
