package com.dorridex.sdek.feature.notifications.impl.data.api

import com.dorridex.sdek.core.model.domain.notifications.NotificationDetails
import com.dorridex.sdek.core.model.domain.notifications.NotificationsCount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The server's notification counters.
 */
interface NotificationsApi {
    @GET("api/v2/notifications/count")
    fun getNotificationsCount(): Single<NotificationsCount>

    /** Tells the server that the push notification [id] reached the device. */
    @POST("api/v2/notifications/delivered")
    fun markAsDelivered(@Query("id") id: Long): Completable

    /** The user's notifications, newest first. */
    @GET("api/v2/notifications")
    fun getNotifications(): Single<List<NotificationDetails>>

    /** The notification [id], which the server then counts as read. */
    @GET("api/v2/notifications/{id}")
    fun getNotification(@Path("id") id: String): Single<NotificationDetails>
}
