package com.dorridex.sdek.features.api.auth.domain.model.common

import com.dorridex.sdek.core.auth.model.LoginOrigin
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination

/**
 * Opens the login by phone through the app navigator: why it opens, how its texts read and where
 * it goes after a login or a skip.
 */
data class LoginByPhoneParams(
    val loginOrigin: LoginOrigin = LoginOrigin.MENU,
    val style: Style = Style.DEFAULT,
    val successDestination: LoginDestination? = null,
    val skipDestination: LoginDestination? = null,
) : AppNavDestination {

    /** The texts of the screens: the menu's, the tracking list's or the onboarding's. */
    enum class Style {
        DEFAULT,
        TRACKING,
        ONBOARDING,
    }
}
