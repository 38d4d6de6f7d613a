package com.dorridex.sdek.v2.modules.fcm.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.applinkprocessor.AppLinkPushProcessor
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.PushProcessorResult
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.processors.MarketingPushProcessor
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.processors.MindboxPushProcessor
import com.google.firebase.messaging.RemoteMessage
import com.selvatec.chatsdk.mvp.service.FirebasePush
import timber.log.Timber

/**
 * The app's push service: hands each push to the marketing, Mindbox and app-link processors in
 * turn, until one processes it; a push that none of them takes goes to the chat SDK's push
 * handling ([FirebasePush], whose token registration this service inherits too), since only one
 * service receives Firebase's messages on a device.
 */
class AppFirebaseMessagingService : FirebasePush() {

    private val logger = DebugLogger(3, "PUSH", "")

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        createNotificationChannels()
        val component = (application as SdekApplication).appComponent
        val notificationManager = NotificationManagerCompat.from(this)
        val marketingPushProcessor = MarketingPushProcessor(context = this, logger = logger)
        val processors = listOf(
            marketingPushProcessor,
            MindboxPushProcessor(
                context = this,
                logger = logger,
                notificationManager = notificationManager,
                notificationsHelper = component.notificationsHelper(),
                appNavigator = component.appNavigator(),
                appLinksHandler = component.appLinksHandler()
            ),
            AppLinkPushProcessor(
                this,
                logger,
                notificationManager,
                component.notificationsHelper(),
                component.appNavigator(),
                component.appLinksHandler()
            )
        )
        val processor = try {
            processors.firstOrNull { it.process(remoteMessage) == PushProcessorResult.Processed }
        } catch (e: Exception) {
            Timber.e(e, "Push not processed")
            null
        }
        // A marketing push shows nothing itself: its in-app message is triggered when the root
        // activity next starts.
        if (processor === marketingPushProcessor) {
            RootActivity.setMarketingInAppEventName(remoteMessage.data["inappEventName"])
        }
        // The chat's pushes (id, title, body): notification, delivered status and unread count.
        if (processor == null) super.onMessageReceived(remoteMessage)
    }

    /** The channels the processors post on; Android drops notifications of a missing channel. */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = NotificationManagerCompat.from(this)
        listOf(
            R.string.default_notification_channel_id to NotificationManager.IMPORTANCE_DEFAULT,
            R.string.priority_notification_channel_id to NotificationManager.IMPORTANCE_HIGH,
            R.string.mindbox_notification_channel_id to NotificationManager.IMPORTANCE_DEFAULT
        ).forEach { (id, importance) ->
            // Creating a channel that exists keeps the user's settings for it.
            manager.createNotificationChannel(NotificationChannel(getString(id), getString(id), importance))
        }
    }
}
