/*
 * Feeds push payloads to AppFirebaseMessagingService under Robolectric and checks the notification
 * shown, the intents a tap opens, the bus events posted, the delivery reports queued in
 * WorkManager, and what the server records. deliver plants a Timber tree that keeps messages, sets
 * up the service and calls onMessageReceived on a separate thread. Meanwhile it idles the main
 * looper until that thread ends, so main-thread work the service waits on can run. tappedLink and
 * deliveryWork read results back. tearDown uproots the tree and cancels and prunes all work, so
 * reports do not leak into the next test. POST_NOTIFICATIONS is granted per test, because one case
 * depends on its absence.
 */
package com.dorridex.sdek.v2.modules.fcm.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.TrackingAppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.RootActivityParams
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityTarget
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.core.model.domain.order.cdek.domain.events.OrderSendCodeEvent
import com.dorridex.sdek.core.model.domain.order.cdek.domain.events.OrderSendCodeEventData
import com.dorridex.sdek.feature.notifications.impl.workers.MarkNotificationAsDeliveredWorker
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.v2.modules.orders.detail.ui.OrderDetailActivity
import com.google.firebase.messaging.RemoteMessage
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** Pushes handed to the app's push service, as Firebase does, and what each shows. */
@RunWith(RobolectricTestRunner::class)
class AppFirebaseMessagingServiceTest {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * !! fails at once if the service is not available.
     */
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Messages logged through Timber while the tree is planted; the marketing-push test reads
     * them.
     */
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += message
        }
    }

    /** Hands a push with [data] to the service on a background thread, as Firebase does. */
    private fun deliver(vararg data: Pair<String, String>) {
        Timber.plant(tree)
        val service = Robolectric.setupService(AppFirebaseMessagingService::class.java)
        // Runs off the test thread so the loop below can keep draining the main looper. If the
        // service blocks on main-thread work, calling it directly on the main thread would hang.
        val worker = thread { service.onMessageReceived(RemoteMessage("sender", mapOf(*data), null)) }
        // Spins until onMessageReceived returns, idling roughly every 10 ms.
        while (worker.isAlive) idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep lets other threads post work before the next idle.
        Thread.sleep(10)
    }

    /** The delivery reports queued so far. */
    private fun deliveryWork() =
        WorkManager.getInstance(app).getWorkInfosByTag(MarkNotificationAsDeliveredWorker::class.java.name).get()

    /** The root activity intent a tapped notification opens, and the link it carries. */
    private fun tappedLink(): Any? {
        // single() fails unless exactly one notification is shown.
        val notification = shadowOf(notificationManager).allNotifications.single()
        val intents = shadowOf(notification.contentIntent).savedIntents
        val root = intents.single()
        assertEquals(RootActivity::class.java.name, root.component!!.className)
        // The cast fails the test unless the params carry an app-link target.
        @Suppress("DEPRECATION")
        return (root.getParcelableExtra<RootActivityParams>("params")!!.target as RootActivityTarget.RootActivityAppLinkTarget).targetAppLink
    }

    @After
    fun tearDown() {
        Timber.uproot(tree)
        // WorkManager's instance outlives the test's application: drop the reports this test queued.
        WorkManager.getInstance(app).run {
            // Each result.get() waits for its operation, so the next test starts with no queued
            // work.
            cancelAllWork().result.get()
            pruneWork().result.get()
        }
    }

    @Test
    fun appLinkPushShowsItsNotificationAndReportsDelivery() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliver(
            "id" to "2", "title" to "Your cart", "body" to "Goods wait for you", "link" to "cdek://shopping/cart",
            "imageUrl" to "${standIn.server.address}push/images/push-image.png"
        )
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals("Your cart", shadowOf(notification).contentTitle)
        assertEquals("Goods wait for you", shadowOf(notification).contentText)
        // The image fetched from imageUrl is expected as the large icon.
        assertNotNull(notification.getLargeIcon())
        assertEquals(ShoppingAppLink.ShoppingCart, tappedLink())
        // Polls up to 300 times, idling only while the report has not succeeded. single() also
        // fails if there are zero reports or several.
        repeat(300) { if (deliveryWork().single().state != WorkInfo.State.SUCCEEDED) idle() }
        // The server keeps notifications in a JSON array; the entry with id 2 must be marked
        // delivered.
        val delivered = standIn.server.data.getAsJsonArray("notifications").map { it.asJsonObject }.single { it.get("id").asInt == 2 }
        assertTrue(delivered.get("delivered").asBoolean)
    }

    /** Keeps the order events the app posts. */
    class OrderEvents {
        val received = mutableListOf<OrderSendCodeEvent>()

        @Subscribe
        fun onEvent(event: OrderSendCodeEvent) {
            received += event
        }
    }

    @Test
    fun orderLinkPushStacksRootOrderDetailAndItsScreenAndPostsTheOrderEvent() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val events = OrderEvents()
        EventBus.getDefault().register(events)
        // Unregistering in finally keeps a failing delivery from leaving this subscriber on the
        // shared default bus.
        try {
            deliver("id" to "1", "title" to "Send code", "body" to "Code 1234", "link" to "cdek://order/1234567890")
        } finally {
            EventBus.getDefault().unregister(events)
        }
        // Exactly one event, carrying the order number from the link.
        assertEquals(listOf(OrderSendCodeEvent(OrderSendCodeEventData("1234567890", 1))), events.received)
        val notification = shadowOf(notificationManager).allNotifications.single()
        val intents = shadowOf(notification.contentIntent).savedIntents
        // The tap rebuilds a back stack: the root, then two order detail screens.
        assertEquals(
            listOf(RootActivity::class.java.name, OrderDetailActivity::class.java.name, OrderDetailActivity::class.java.name),
            intents.map { it.component!!.className }
        )
        @Suppress("DEPRECATION")
        val orders = intents.drop(1).map { it.getParcelableExtra<CdekOrderDetailParams>("params")!! }
        // The two detail screens differ only in entry point, Push then AppLink, and share the
        // order number.
        assertEquals(listOf(OrderDetailEntryPoint.Push, OrderDetailEntryPoint.AppLink), orders.map { it.entryPoint })
        assertEquals(listOf("1234567890", "1234567890"), orders.map { it.orderNumber })
    }

    @Test
    fun mindboxPushConfirmsItsKeyAndOpensTrackingForAnUnknownLink() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // This payload has uniqueKey, message and clickUrl instead of id, body and link, and its
        // click URL is not an app link.
        deliver("uniqueKey" to "mb-1", "title" to "News", "message" to "Read it", "clickUrl" to "https://www.delivery.example/x")
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.mindbox_notification_channel_id), notification.channelId)
        // The unrecognised URL falls back to a tracking link with no number.
        assertEquals(TrackingAppLink(null), tappedLink())
        // The push's uniqueKey is confirmed exactly once.
        assertEquals(listOf("mb-1"), app.mindboxManager().confirmedPushKeys)
    }

    @Test
    fun marketingPushShowsNothingAndTriggersItsEventAtTheNextStart() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A payload with only an event name shows no notification. The event is handed over when
        // the root activity next starts, which the log shows.
        deliver("inappEventName" to "summer_sale")
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        // setup runs create, start and resume; the controller is torn down afterwards so the
        // activity does not outlive the test.
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        assertTrue(logged.contains("in-app messaging event: summer_sale"))
        controller.pause().stop().destroy()
    }

    @Test
    fun nothingShowsWithoutPermissionOrWithTheChannelOffAndUnknownLinksAreRejected() {
        // No permission, then the channel off: neither shown nor reported delivered.
        deliver("id" to "1", "title" to "T", "body" to "B", "link" to "cdek://tracking")
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val channelId = app.getString(R.string.default_notification_channel_id)
        // IMPORTANCE_NONE creates the default channel already switched off.
        notificationManager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_NONE))
        deliver("id" to "1", "title" to "T", "body" to "B", "link" to "cdek://tracking")
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())

        // Neither blocked push queued a delivery report.
        assertTrue(deliveryWork().isEmpty())

        // An unknown link on an enabled channel: rejected.
        notificationManager.deleteNotificationChannel(channelId)
        // With the channel deleted, the push would be shown if accepted. It is dropped because an
        // https URL is not an app link.
        deliver("id" to "1", "title" to "T", "body" to "B", "link" to "https://www.delivery.example/x")
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
