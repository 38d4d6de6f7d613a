package com.dorridex.sdek.core.auth.model

/**
 * Where a login was started from, so the login screen and analytics know why it opened.
 */
enum class LoginOrigin {
    MENU,
    ERROR_401
}
