package com.dorridex.sdek.features.api.user.domain.model

/**
 * The logged-in user as the server describes them.
 */
data class UserInfo(
    val userType: UserType,
    val userIdentity: String?,
    val fio: String?,
    val phone: String?
) {
    val hasFio: Boolean
        get() = !fio.isNullOrBlank()

    val hasPhone: Boolean
        get() = !phone.isNullOrBlank()
}
