/*
 * Turns an app navigation destination into an Intent that opens NotificationsActivity, as a
 * stateless AppNavDestinationIntentFactory singleton.
 */
package com.dorridex.sdek.ui.notification.list.navigation

import android.content.Context
import android.content.Intent

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.notifications.NotificationsNavDestination
import com.dorridex.sdek.ui.notification.list.view.NotificationsActivity

object NotificationsIntentFactory : AppNavDestinationIntentFactory {
    /**
     * The destination is cast to NotificationsNavDestination before it is passed on, so any other
     * destination type throws ClassCastException and only notification destinations can be routed
     * here.
     */
    override fun createIntent(
        context: Context,
        appNavDestination: AppNavDestination,
    ): Intent = NotificationsActivity.createIntent(
        context = context,
        navDestination = appNavDestination as NotificationsNavDestination,
    )
}
