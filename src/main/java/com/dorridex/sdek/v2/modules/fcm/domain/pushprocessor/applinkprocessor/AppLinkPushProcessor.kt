/*
 * Turns a push that carries an app link into a shown notification by filling in the hooks of
 * BaseApplinkPushProcessor, which fixes the order of calls. The base class converts the message
 * with a fresh Converter and asks this class whether the push and its parsed link are acceptable.
 * It takes the channel from here, shows the notification, then calls markAsDelivered and
 * doSpecificApplinkProcessing in that order. Order links also post an event on the default
 * EventBus.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.applinkprocessor

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.UnknownAppLink
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.domain.order.cdek.domain.events.OrderSendCodeEvent
import com.dorridex.sdek.core.model.domain.order.cdek.domain.events.OrderSendCodeEventData
import com.dorridex.sdek.core.utils.isNotNullOrBlank
import com.dorridex.sdek.feature.notifications.impl.workers.MarkNotificationAsDeliveredWorker
import com.dorridex.sdek.features.api.applinks.handler.AppLinksHandler
import com.dorridex.sdek.features.api.applinks.model.CdekOrderInfoAppLink
import com.dorridex.sdek.features.api.applinks.model.TextNotificationAppLink
import com.dorridex.sdek.v2.modules.core.utils.NotificationsHelper
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.BaseApplinkPushProcessor
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.RemoteMessageConverter
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.model.RemoteMessageData
import org.greenrobot.eventbus.EventBus

internal class AppLinkPushProcessor(
    context: Context,
    logger: DebugLogger,
    notificationManager: NotificationManagerCompat,
    notificationsHelper: NotificationsHelper,
    appNavigator: AppNavigator,
    appLinksHandler: AppLinksHandler
) : BaseApplinkPushProcessor(
    context,
    logger,
    notificationManager,
    notificationsHelper,
    appNavigator,
    appLinksHandler
) {

    /**
     * Rejects a push before link parsing unless isNotNullOrBlank holds for its link, so a message
     * converted without a link field stops here.
     */
    override fun canProcessThisPush(remoteMessageData: RemoteMessageData) =
        remoteMessageData.appLink.isNotNullOrBlank()

    /**
     * Any link the handler parsed to UnknownAppLink yields NotProcessed, so no notification is
     * shown.
     */
    override fun canProcessThisAppLink(appLink: AppLink) =
        appLink !is UnknownAppLink

    /**
     * Text notification links go to the priority channel and every other link to the default one;
     * that channel's enabled state decides whether anything is shown.
     */
    override fun getNotificationChannelIdForAppLink(appLink: AppLink) =
        if (appLink is TextNotificationAppLink) {
            context.getString(R.string.priority_notification_channel_id)
        } else {
            context.getString(R.string.default_notification_channel_id)
        }

    override fun markAsDelivered(
        remoteMessageData: RemoteMessageData,
        appLink: AppLink,
        areNotificationsEnabled: Boolean
    ) {
        // The worker is enqueued only when the channel is enabled, so a push arriving on a
        // disabled channel is not reported as delivered.
        if (areNotificationsEnabled) {
            val serverNotificationId = remoteMessageData.serverNotificationId
            MarkNotificationAsDeliveredWorker.enqueueWork(context, serverNotificationId)
        }
    }

    override fun doSpecificApplinkProcessing(remoteMessageData: RemoteMessageData, appLink: AppLink) {
        super.doSpecificApplinkProcessing(remoteMessageData, appLink)
        // Runs after markAsDelivered; for an order link it posts the order number together with
        // the server notification id.
        if (appLink is CdekOrderInfoAppLink) {
            val data = OrderSendCodeEventData(
                appLink.params.orderNumber,
                remoteMessageData.serverNotificationId
            )
            val event = OrderSendCodeEvent(data)
            EventBus.getDefault().post(event)
        }
    }

    override fun createRemoteMessageConverter(): RemoteMessageConverter = Converter()
}
