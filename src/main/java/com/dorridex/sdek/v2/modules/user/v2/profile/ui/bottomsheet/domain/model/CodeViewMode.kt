package com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model

/** Which code the profile's sheet shows. */
enum class CodeViewMode {
    PromoCode,
    RefCode,
}
