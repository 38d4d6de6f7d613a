package com.dorridex.sdek.core.auth

import android.content.SharedPreferences
import com.dorridex.sdek.core.auth.model.AuthToken

/**
 * Keeps the user's session token, stored across starts.
 */
class AuthManager(
    private val preferences: SharedPreferences
) {
    /** The stored token; empty when nobody is logged in. */
    fun getAuthToken(): AuthToken = AuthToken(accessToken = preferences.getString(KEY_TOKEN, null).orEmpty())

    /** True while a user is logged in, that is while a token is stored. */
    fun isV2Authorized(): Boolean = getAuthToken().accessToken.isNotEmpty()

    /** Starts a session with the token the server issued at login. */
    fun setAuthToken(authToken: AuthToken) {
        preferences.edit().putString(KEY_TOKEN, authToken.accessToken).apply()
    }

    /** Ends the session: the stored token is removed. */
    fun logout() {
        preferences.edit().remove(KEY_TOKEN).apply()
    }

    private companion object {
        const val KEY_TOKEN = "auth_token"
    }
}
