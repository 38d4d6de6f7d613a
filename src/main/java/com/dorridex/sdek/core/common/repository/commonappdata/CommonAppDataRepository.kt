package com.dorridex.sdek.core.common.repository.commonappdata

/** The app-wide data every interactor shares: the user's session. */
interface CommonAppDataRepository {
    fun isUserLoggedIn(): Boolean

    fun logout()
}
