package com.dorridex.sdek.core.auth

/**
 * Implemented by the Application, so that code with only a Context reaches the [AuthManager].
 */
interface AuthManagerProvider {
    fun authManager(): AuthManager
}
