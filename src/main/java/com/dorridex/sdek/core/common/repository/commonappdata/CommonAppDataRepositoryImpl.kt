package com.dorridex.sdek.core.common.repository.commonappdata

import com.dorridex.sdek.core.auth.AuthManager

/** The session as [AuthManager] keeps it. */
class CommonAppDataRepositoryImpl(private val authManager: AuthManager) : CommonAppDataRepository {
    override fun isUserLoggedIn(): Boolean = !authManager.getAuthToken().isEmpty

    override fun logout() = authManager.logout()
}
