package com.dorridex.sdek.features.api.auth.domain.model.common

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import java.io.Serializable

/**
 * A screen that the login opens when it ends (after a login, or after the user skipped it); it
 * travels in the login screen's intent.
 */
interface LoginDestination : AppNavDestination, Serializable
