package com.dorridex.sdek.feature.user.v2.common.domain.repository

/** The user's v2 profile on the server. */
interface UserProfileRepository
