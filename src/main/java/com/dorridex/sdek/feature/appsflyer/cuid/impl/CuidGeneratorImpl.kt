package com.dorridex.sdek.feature.appsflyer.cuid.impl

import com.dorridex.sdek.core.auth.AuthManager
import javax.inject.Inject

/** Makes the user's id for the attribution service from the session of [authManager]. */
class CuidGeneratorImpl @Inject constructor(
    private val authManager: AuthManager
)
