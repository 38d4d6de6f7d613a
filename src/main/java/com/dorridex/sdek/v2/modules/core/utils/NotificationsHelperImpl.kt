/*
 * Decides whether notifications on a channel can appear by checking, in order, the
 * post-notifications permission, the app-wide notification switch and the channel's importance.
 * The first check that fails returns false and skips the rest.
 */
package com.dorridex.sdek.v2.modules.core.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.dorridex.sdek.core.utils.PermissionsHelper
import javax.inject.Inject

class NotificationsHelperImpl @Inject constructor(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val permissionsHelper: PermissionsHelper,
) : NotificationsHelper {

    val isPostNotificationsPermissionGranted: Boolean
        get() = permissionsHelper.isPostNotificationsPermissionGranted()

    override fun areNotificationsEnabled(notificationChannelId: String): Boolean {
        if (!isPostNotificationsPermissionGranted) {
            return false
        }
        // The app-wide switch is checked before any channel lookup.
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            return false
        }
        return isNotificationChannelEnabled(notificationChannelId)
    }

    /**
     * Channels exist only from API 26, so older versions report true. A missing channel gives a
     * null importance, which differs from IMPORTANCE_NONE, so it also counts as enabled.
     */
    fun isNotificationChannelEnabled(notificationChannelId: String): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManagerCompat.getNotificationChannel(
                notificationChannelId)?.importance != NotificationManager.IMPORTANCE_NONE
        } else true
}
