package com.dorridex.sdek.core.common.repository.commonappdata

import com.dorridex.sdek.core.auth.AuthManager
import javax.inject.Inject

/**
 * The app data that every interactor reads: the user's session.
 */
class CommonAppDataRepository @Inject constructor(
    private val authManager: AuthManager
) {
    fun isUserLoggedIn(): Boolean = !authManager.getAuthToken().isEmpty

    /** Ends the session. */
    fun logout() {
        authManager.logout()
    }
}
