package com.dorridex.sdek.ui.root.presentation

import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.model.domain.notifications.NotificationsCount
import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor
import com.dorridex.sdek.feature.notifications.impl.data.api.NotificationsApi
import io.reactivex.rxjava3.core.Single

/**
 * The root screen's business side: the session and the notification counters.
 */
class RootInteractor(
    private val authManager: AuthManager,
    private val notificationsApi: NotificationsApi
) : IBaseInteractor {

    override fun isUserLoggedIn(): Boolean = !authManager.getAuthToken().isEmpty

    // Sessions come from the v2 login only.
    override fun isV1LoggedIn(): Boolean = false

    override fun isV2LoggedIn(): Boolean = isUserLoggedIn()

    override fun logout(showMessage: Boolean) {
        authManager.logout()
    }

    /** The user's notification counters from the server. */
    fun loadNotificationsCount(): Single<NotificationsCount> = notificationsApi.getNotificationsCount()
}
