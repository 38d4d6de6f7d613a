package com.dorridex.sdek.core.model.app.navigation.navdestination.notifications

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination

/**
 * The user's notifications: the list, or the one notification [notificationId] (a server id).
 */
open class NotificationsNavDestination(val notificationId: String? = null) : AppNavDestination
