/*
 * Runs the shared pipeline for pushes that open an app link. It converts the message, checks it,
 * parses the link, builds a pending intent and shows a notification on the chosen channel, then
 * reports delivery and runs extra work. Subclasses supply the converter, the acceptance checks,
 * the channel id and the delivery step through abstract hooks, and may add work in
 * doSpecificApplinkProcessing. Every early exit returns NotProcessed after logging why, except a
 * null link, which returns without a log of its own.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkRequestOrigin
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.features.api.applinks.handler.AppLinksHandler
import com.dorridex.sdek.v2.modules.core.utils.NotificationsHelper
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.PushProcessorResult.NotProcessed
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.PushProcessorResult.Processed
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.helpers.PendingIntentsHelper
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.helpers.PushProcessorNotificationsHelper
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.model.RemoteMessageData

abstract class BaseApplinkPushProcessor(
    context: Context,
    logger: DebugLogger,
    notificationManager: NotificationManagerCompat,
    private val notificationsHelper: NotificationsHelper,
    private val appNavigator: AppNavigator,
    private val appLinksHandler: AppLinksHandler
) : BasePushProcessor(context, logger) {

    /**
     * Both helpers are built once per processor and reused for every push it handles.
     */
    private val pushNofificationsHelper = PushProcessorNotificationsHelper(context, notificationManager)
    private val pendingIntentsHelper = PendingIntentsHelper(appNavigator, appLinksHandler)

    override fun doProcess(remoteMessage: RemoteMessage): PushProcessorResult {
        val remoteMessageData = convertRemoteMessage(remoteMessage)
        if (remoteMessageData == null) {
            log("RemoteMessageData is null")
            return NotProcessed
        }

        if (!canProcessThisPush(remoteMessageData)) {
            log("Can not process this push")
            return NotProcessed
        }
        val appLink = getApplink(remoteMessageData)
        return if (appLink == null) {
            NotProcessed
        } else {
            processAppLink(remoteMessageData, appLink)
        }
    }

    protected open fun processAppLink(
        remoteMessageData: RemoteMessageData,
        appLink: AppLink
    ): PushProcessorResult {
        if (!canProcessThisAppLink(appLink)) {
            log("Can not process this app link")
            return NotProcessed
        }
        // The same id goes to the pending intent and to showNotification.
        val notificationId = NotificationsHelper.newNotificationId
        val pendingIntent = pendingIntentsHelper.createPendingIntent(context, notificationId, appLink)
        if (pendingIntent == null) {
            log("pendingIntent is null")
            return NotProcessed
        }

        val notificationChannelId = getNotificationChannelIdForAppLink(appLink)
        // A disabled channel skips only the notification itself; delivery marking and extra
        // processing still run, and the result is still Processed.
        val areNotificationsEnabled = areNotificationsEnabled(notificationChannelId)

        if (areNotificationsEnabled) {
            val notification = pushNofificationsHelper.createNotification(
                remoteMessageData =  remoteMessageData,
                pendingIntent = pendingIntent,
                notificationChannelId = notificationChannelId
            )
            pushNofificationsHelper.showNotification(notificationId, notification)
        }

        // Runs after the notification step and before subclass extras. It receives the enabled
        // flag so the subclass can decide whether to report delivery.
        markAsDelivered(remoteMessageData, appLink, areNotificationsEnabled)
        doSpecificApplinkProcessing(remoteMessageData, appLink)

        return Processed
    }

    /**
     * Called last, only for pushes that passed every check.
     */
    protected open fun doSpecificApplinkProcessing(remoteMessageData: RemoteMessageData, appLink: AppLink) {
        // Override to do something extra
        doNothing()
    }

    private fun convertRemoteMessage(remoteMessage: RemoteMessage): RemoteMessageData? {
        // A new converter is requested from the subclass on every push rather than cached.
        val converter = createRemoteMessageConverter()
        return converter.convert(remoteMessage)
    }

    protected fun getApplink(remoteMessageData: RemoteMessageData): AppLink? {
        // Parses with AppLinkRequestOrigin.Push; a null result makes doProcess return
        // NotProcessed.
        return appLinksHandler.parse(remoteMessageData.appLink, AppLinkRequestOrigin.Push, false)
    }

    private fun areNotificationsEnabled(notificationChannelId: String): Boolean {
        return notificationsHelper.areNotificationsEnabled(notificationChannelId)
    }

    protected abstract fun canProcessThisPush(remoteMessageData: RemoteMessageData): Boolean
    protected abstract fun canProcessThisAppLink(appLink: AppLink): Boolean

    /**
     * Its value both selects the notification channel and decides, through NotificationsHelper,
     * whether a notification is shown.
     */
    internal abstract fun getNotificationChannelIdForAppLink(appLink: AppLink): String

    protected abstract fun markAsDelivered(
        remoteMessageData: RemoteMessageData,
        appLink: AppLink,
        areNotificationsEnabled: Boolean
    )

    internal abstract fun createRemoteMessageConverter(): RemoteMessageConverter
}
