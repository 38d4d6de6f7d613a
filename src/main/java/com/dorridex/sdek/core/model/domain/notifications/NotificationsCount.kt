package com.dorridex.sdek.core.model.domain.notifications

/**
 * The user's notification counters as the server reports them; [unread] drives the menu badge.
 */
data class NotificationsCount(
    val unread: Int
)
