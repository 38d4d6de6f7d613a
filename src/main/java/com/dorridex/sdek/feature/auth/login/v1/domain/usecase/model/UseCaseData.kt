package com.dorridex.sdek.feature.auth.login.v1.domain.usecase.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user typed into the login by password; kept in the saved state, so it outlives the
 * process.
 */
@Parcelize
data class UseCaseData(
    var login: String = "",
    var password: String = "",
) : Parcelable {
    companion object {
        const val FIELD_LOGIN = "login"
        const val FIELD_PASSWORD = "password"
    }
}
