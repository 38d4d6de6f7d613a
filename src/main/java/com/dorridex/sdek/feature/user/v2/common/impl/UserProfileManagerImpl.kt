package com.dorridex.sdek.feature.user.v2.common.impl

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.feature.user.v2.common.domain.repository.UserProfileRepository
import com.dorridex.sdek.features.api.anaytics.cap.CAPManager
import javax.inject.Inject

/** Keeps the user's v2 profile, loaded through [repository]; its changes go to analytics. */
class UserProfileManagerImpl @Inject constructor(
    private val repository: UserProfileRepository,
    private val errorsHelper: ErrorsHelper,
    private val capManager: CAPManager,
)
