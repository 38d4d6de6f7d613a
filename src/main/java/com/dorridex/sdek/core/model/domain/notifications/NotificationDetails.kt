package com.dorridex.sdek.core.model.domain.notifications

/**
 * One notification of the user's list, as the server gives it; [date] is its local time,
 * `yyyy-MM-dd'T'HH:mm:ss`.
 */
data class NotificationDetails(
    val id: Long,
    val title: String,
    val text: String,
    val date: String,
    val read: Boolean,
)
