/*
 * An auth error for a failed token refresh, with a fixed message and the cause.
 */
package com.dorridex.sdek.core.app.exceptions

class TokenRefreshException(e: Throwable) : AuthException("Ошибка обновления токена", e)
