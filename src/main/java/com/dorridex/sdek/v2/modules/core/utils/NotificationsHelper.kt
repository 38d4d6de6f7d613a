/*
 * Declares a per-channel notification check and an uptime-based notification id.
 */
package com.dorridex.sdek.v2.modules.core.utils

import android.os.SystemClock

interface NotificationsHelper {
    fun areNotificationsEnabled(notificationChannelId: String): Boolean

    companion object {
        /**
         * Computed anew on each read, and toInt keeps only the low 32 bits of the millisecond
         * uptime.
         */
        val newNotificationId: Int
            get() = SystemClock.uptimeMillis().toInt()
    }
}
