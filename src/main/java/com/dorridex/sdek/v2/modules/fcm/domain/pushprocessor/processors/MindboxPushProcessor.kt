/*
 * Fits pushes that carry a uniqueKey into BaseApplinkPushProcessor's app-link flow by supplying
 * its overrides. The shared Converter parses the data payload, and every accepted link goes to one
 * Mindbox notification channel. The same uniqueKey value is later sent to the Mindbox manager as a
 * delivery confirmation. Unknown links are replaced by TrackingAppLink(null) before the base
 * handling, and no link is rejected here.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.processors

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.TrackingAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.UnknownAppLink
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.features.api.applinks.handler.AppLinksHandler
import com.dorridex.sdek.features.api.mindbox.MindboxManagerProvider
import com.dorridex.sdek.v2.modules.core.utils.NotificationsHelper
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.BaseApplinkPushProcessor
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.PushProcessorResult
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.RemoteMessageConverter
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.model.RemoteMessageData

internal class MindboxPushProcessor(
    context: Context,
    logger: DebugLogger,
    notificationManager: NotificationManagerCompat,
    notificationsHelper: NotificationsHelper,
    appNavigator: AppNavigator,
    appLinksHandler: AppLinksHandler,
) : BaseApplinkPushProcessor(
    context = context,
    logger = logger,
    notificationManager = notificationManager,
    notificationsHelper = notificationsHelper,
    appNavigator = appNavigator,
    appLinksHandler = appLinksHandler,
) {

    override fun createRemoteMessageConverter(): RemoteMessageConverter = Converter()

    /**
     * Only the presence of uniqueKey is checked, not its value; markAsDelivered later reads that
     * same key.
     */
    override fun canProcessThisPush(remoteMessageData: RemoteMessageData): Boolean =
        remoteMessageData.remoteMessage.data.containsKey("uniqueKey")

    /**
     * Every link gets the same channel id, read from string resources.
     */
    override fun getNotificationChannelIdForAppLink(appLink: AppLink): String =
        context.getString(R.string.mindbox_notification_channel_id)

    override fun markAsDelivered(
        remoteMessageData: RemoteMessageData,
        appLink: AppLink,
        areNotificationsEnabled: Boolean,
    ) {
        // Confirmation is sent whether or not notifications are enabled, and a missing key sends
        // nothing. The application object has to implement MindboxManagerProvider, or the cast
        // throws.
        remoteMessageData.remoteMessage.data["uniqueKey"]?.let { pushUniqueKey ->
            (context.applicationContext as MindboxManagerProvider).mindboxManager()
                .confirmPushReceived(pushUniqueKey)
        }
    }

    override fun processAppLink(
        remoteMessageData: RemoteMessageData,
        appLink: AppLink,
    ): PushProcessorResult =
        super.processAppLink(
            remoteMessageData,
            appLink = if (appLink is UnknownAppLink) TrackingAppLink(null) else appLink
        )

    /**
     * No link type is filtered out at this step.
     */
    override fun canProcessThisAppLink(appLink: AppLink): Boolean = true
}
