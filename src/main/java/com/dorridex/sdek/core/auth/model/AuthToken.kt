package com.dorridex.sdek.core.auth.model

/**
 * The user's session token as the server issued it; an empty [accessToken] means logged out.
 */
data class AuthToken(
    val accessToken: String = ""
) {
    val isEmpty: Boolean
        get() = accessToken.isEmpty()

    /** Tells one user's session from another's (empty for a guest). */
    fun getUserInfo(): String = accessToken
}
