/*
 * Rows of the notification list: date-group headers, and notifications paired with an already
 * formatted time.
 */
package com.dorridex.sdek.ui.notification.list.data

import com.dorridex.sdek.core.model.domain.notifications.NotificationDetails

sealed class NotificationsItem {
    data class GroupDate(val title: String) : NotificationsItem()
    data class Detail(val details: NotificationDetails, val formattedTime: String) : NotificationsItem()
}
