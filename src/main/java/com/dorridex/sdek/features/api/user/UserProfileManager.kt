/*
 * Wraps the profile calls of UserApi and runs each reply through the transformer that
 * checkSingleError() builds. Nothing is cached, so every call goes to the server again.
 */
package com.dorridex.sdek.features.api.user

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.features.api.user.domain.model.v2.UserProfile
import com.dorridex.sdek.features.api.user.impl.data.api.EmailBody
import com.dorridex.sdek.features.api.user.impl.data.api.UserApi
import io.reactivex.rxjava3.core.Single

/**
 * Loads and changes the logged-in user's profile.
 */
class UserProfileManager(
    private val api: UserApi,
    private val checkSingleError: CheckSingleError,
) {
    /**
     * The Retrofit Single is cold, so the request is sent only when a caller subscribes.
     */
    fun loadProfile(): Single<UserProfile> = api.getProfile().compose(checkSingleError())

    /**
     * The saved address comes back inside the returned profile, so callers need not reload it.
     */
    fun saveEmail(email: String): Single<UserProfile> = api.saveEmail(EmailBody(email = email)).compose(checkSingleError())
}
