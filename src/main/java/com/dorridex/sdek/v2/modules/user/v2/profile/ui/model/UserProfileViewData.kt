package com.dorridex.sdek.v2.modules.user.v2.profile.ui.model

/** The profile's header: the user's name, phone and e-mail as the screen shows them. */
data class UserProfileViewData(
    val name: String,
    val phone: String,
    val email: String,
)
