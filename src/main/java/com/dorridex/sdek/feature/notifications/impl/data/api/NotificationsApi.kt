package com.dorridex.sdek.feature.notifications.impl.data.api

import com.dorridex.sdek.core.model.domain.notifications.NotificationsCount
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The server's notification counters.
 */
interface NotificationsApi {
    @GET("api/v2/notifications/count")
    fun getNotificationsCount(): Single<NotificationsCount>
}
