package com.dorridex.sdek.features.api.user.domain.model.v2

import com.dorridex.sdek.core.model.domain.cdekid.CdekIdStatus

/**
 * The logged-in user's profile from the v2 API.
 */
data class UserProfile(
    val cdekIdStatus: CdekIdStatus,
    val email: String? = null,
)
