/*
 * Drives the chat screen, hosted in ChatActivity, against a ChatStandIn server that is started
 * before each test and stopped after it. Its address goes into the REST host system property
 * before any activity opens. The top-level helpers work on plain views. waitUntil advances the
 * main looper and its clock while socket and Rx threads run in real time. texts, viewWith and
 * shows search visible views, and tap clicks the nearest clickable view as a finger would.
 * Reflection reads private fields of the SDK's adapter and fragment and of FileProvider. The order
 * is fixed: server and property first, then open, and in tearDown the activity is destroyed before
 * the server stops.
 */
package com.dorridex.sdek.features.chat

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.PicassoProvider
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.v2.modules.fcm.service.AppFirebaseMessagingService
import com.dorridex.sdek.features.api.applinks.processors.main.ChatDestination
import com.selvatec.chatsdk.data.api.RestClient
import com.selvatec.chatsdk.data.db.ChatDatabase
import com.selvatec.chatsdk.data.model.Message
import com.selvatec.chatsdk.data.model.MessageContainer
import com.selvatec.chatsdk.databinding.FragmentChatBinding
import com.selvatec.chatsdk.mvp.ChatFragment
import com.selvatec.chatsdk.mvp.ImageActivity
import com.selvatec.chatsdk.mvp.adapter.ChatAdapter
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ChatStandIn

/** Runs the main looper (and its clock) until [done], while the socket and Rx threads work. */
internal fun waitUntil(seconds: Int = 15, done: () -> Boolean) {
    // The deadline uses wall-clock time, because idleFor moves only the looper's own clock.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        // Checked only after done has failed, so a condition that already holds returns at once.
        // Past the deadline it throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "timed out" }
        // idleFor moves the paused main looper 100 ms forward and runs delayed posts that fall
        // due. The sleep gives background threads real time, so the default 15 s allows at most
        // about 300 rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
}

/** The texts shown under [view], in order. */
internal fun texts(view: View): List<String> = when {
    // A hidden subtree is skipped whole. A TextView's text is taken, which also covers edit
    // fields.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // Depth first, in child order, so texts come out as they are nested.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first visible view under [view] that shows [text] or has it as its content description. */
internal fun viewWith(view: View, text: String): View? = when {
    view.visibility != View.VISIBLE -> null
    // Matches the exact text or the content description and returns the first hit in depth-first
    // order.
    view.contentDescription == text || (view is TextView && view.text.toString() == text) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWith(view.getChildAt(it), text) }
    else -> null
}

/** Whether [root] (laid out as its window would) shows [text]. */
internal fun shows(root: View, text: String): Boolean {
    // A view without a View parent is a root, such as a popup's content or a dialog's decor view,
    // and may not have been laid out. Lists like RecyclerView create their rows only during
    // layout, so it is measured within 720 by 1280 and laid out here.
    if (root.parent !is View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }
    return viewWith(root, text) != null
}

/** The chat's messages as its list holds them (the adapter's rows add the loader and typing rows). */
@Suppress("UNCHECKED_CAST")
internal fun messagesOf(adapter: ChatAdapter): List<MessageContainer> =
    (ChatAdapter::class.java.getDeclaredField("messageContainersList").apply { isAccessible = true }.get(adapter) as List<MessageContainer>).toList()

/** A device starts each app in a new process; FileProvider's static roots would keep an earlier test's directories. */
internal fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** Taps what shows [text] under [root] as a finger would: the nearest clickable view around it. */
internal fun tap(root: View, text: String) {
    // shows also lays out a root that has no parent, so the view's rows exist before the search.
    waitUntil { shows(root, text) }
    var view: View = viewWith(root, text)!!
    // Climbs to the first clickable ancestor, since the text itself is often not clickable. If
    // none is found, the topmost view is clicked.
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
}

/** The chat's jobs, each from the chat destination through ChatActivity and ChatFragment to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: ChatStandIn
    private var controller: ActivityController<ChatActivity>? = null

    @Before
    fun startServer() {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device creates the manifest's providers
        forgetFileProviderRoots()
        // A device has an id; the chat SDK names its user by it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Started before the host property is set, so the property can carry the server's address.
        server = ChatStandIn().start()
        // The system property holds the host for the SDK's RestClient and must be set before open.
        System.setProperty(RestClient.HOST_PROPERTY, server.address)
    }

    @After
    fun tearDown() {
        // The activity goes first, and idling then runs what its teardown posted. Only after that
        // does the server stop, and the property is cleared for the next test.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        System.clearProperty(RestClient.HOST_PROPERTY)
    }

    private fun open(): ChatActivity {
        // ChatDestination is the link target that opens the chat.
        controller = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.createIntent(app, ChatDestination)).setup()
        return controller!!.get()
    }

    /**
     * Binds to the fragment's existing view on every access. It throws while the fragment has no
     * view.
     */
    private val ChatActivity.chat get() = FragmentChatBinding.bind(supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView())
    private val ChatActivity.adapter get() = chat.recyclerviewChat.adapter as ChatAdapter
    private val ChatActivity.shown get() = texts(chat.recyclerviewChat)

    /** Opens chat, waits for the server's setup and sends [text] as the user types and sends it. */
    private fun openAndSend(text: String): ChatActivity = open().apply {
        // The menu button shows once the server's setup has arrived, so the message is sent only
        // after that.
        waitUntil { chat.buttonMenu.visibility == View.VISIBLE }
        chat.edittextMessage.setText(text)
        chat.buttonSend.performClick()
    }

    private fun ChatActivity.tapMenu(caption: String) {
        chat.buttonMenu.performClick()
        // The menu opens as a popup window, whose content view is a root that shows lays out.
        waitUntil { shadowOf(application).latestPopupWindow?.isShowing == true }
        tap(shadowOf(application).latestPopupWindow.contentView, caption)
    }

    @Test
    fun openChatShowsSetupAndTheLastPageOfStoredMessages() {
        // The SDK's database is opened under its own name and seeded before the activity opens.
        // Main-thread queries are allowed because blockingAwait runs on the test's main thread.
        val db = Room.databaseBuilder(app, ChatDatabase::class.java, "chat-db").allowMainThreadQueries().build()
        db.messageDao().insertMessages((1..12).map {
            // Seconds 01 to 12 give each message a distinct time in numeric order.
            MessageContainer(Message("m$it", "stored $it", null, null, null), "2026-01-01T10:00:%02dZ".format(it), "inbound", "c$it")
        }).blockingAwait()
        // Closed so the SDK can open the database itself.
        db.close()

        val activity = open()
        // The rate button comes with the server's setup. Eleven rows are ten messages plus the
        // loader row.
        waitUntil { activity.chat.buttonRate.visibility == View.VISIBLE && activity.adapter.itemCount == 11 }
        assertEquals("stored 3", activity.adapter.getItem(0)!!.message.text) // the last 10, under the loader row
        activity.tapMenu("Send file") // the server's menu with the attach entry
        // The file picker opens as a dialog; its decor view is searched for the three entries.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(listOf("Take photo", "Open gallery", "Select file").all { shows(picker, it) })

        // Scrolled to the top: the page before the first shown message, which is the last one.
        activity.chat.recyclerviewChat.scrollToPosition(0)
        // The scroll lands only after layout, so the test waits for the first visible row.
        waitUntil { (activity.chat.recyclerviewChat.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
        // The fragment's private scroll listener is called directly with state 0,
        // RecyclerView.SCROLL_STATE_IDLE, which requests the older page.
        val listener = ChatFragment::class.java.getDeclaredField("scrollListener").apply { isAccessible = true }
        (listener.get(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)) as androidx.recyclerview.widget.RecyclerView.OnScrollListener)
            .onScrollStateChanged(activity.chat.recyclerviewChat, 0)
        // Twelve rows means the two older messages were prepended and the loader row is gone: 10 +
        // 2.
        waitUntil { activity.adapter.itemCount == 12 }
        assertEquals("stored 1", activity.adapter.getItem(0)!!.message.text) // and no loader row: nothing older
    }

    @Test
    fun sentTextIsDeliveredAndAnswered() {
        val activity = openAndSend("Where is my parcel?")
        // The typing animation row appears before the answer.
        waitUntil { activity.chat.recyclerviewChat.findViewById<View>(com.selvatec.chatsdk.R.id.animationview) != null } // typing
        waitUntil { activity.shown.any { it.startsWith("You wrote: \"Where is my parcel?\"") } }
        // The adapter holds this same object, so its delivery status can be polled below.
        val sent = messagesOf(activity.adapter).first { it.message.text == "Where is my parcel?" }
        waitUntil { sent.deliveryStatus == MessageContainer.DeliveryStatus.DELIVERED }
        assertTrue(activity.shown.containsAll(listOf("Anna", "Support agent"))) // the agent joined row
        // The input field is emptied after sending.
        assertEquals("", activity.chat.edittextMessage.text.toString())
    }

    @Test
    fun attachedFileIsUploadedAndSent() {
        // A real file, so FileProvider has something to hand out through the content URI built
        // below.
        val picked = File(app.externalCacheDir, "picked/report.txt").apply { parentFile!!.mkdirs(); writeText("parcel report") }
        val activity = open()
        waitUntil { activity.chat.buttonMenu.visibility == View.VISIBLE }
        activity.tapMenu("Send file")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Select file")
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping Select file asks for content with a result. The test answers as a picker would,
        // with the provider's URI as data.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The authority is the package name plus the SDK's provider suffix.
        val uri = FileProvider.getUriForFile(app, app.packageName + ".selvatec.chatsdk.fileprovider", picked)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))

        waitUntil { activity.shown.contains("Received your file: report.txt") }
        assertTrue(activity.shown.count { it == "report.txt" } >= 1) // the sent file's row (and the agent's copy)
    }

    @Test
    fun quickReplyEndsTheTalkAndTheRatingGoesToTheServer() {
        val activity = openAndSend("Hello")
        // The quick reply button appears in the list once the agent has answered.
        waitUntil { activity.chat.recyclerviewChat.let { viewWith(it, "Question solved") } != null }
        tap(activity.chat.recyclerviewChat, "Question solved")
        // Ending the talk shows both the rating dialog and the closing message.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && activity.shown.contains("Glad to help. Please rate this chat.") }
        assertTrue(activity.shown.any { it.contains("left the chat") })

        // The rating is tapped in the dialog, and the server's thanks must follow in the list.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Rate 4")
        waitUntil { activity.shown.contains("Thank you for the rating 4 of 5.") }

        activity.tapMenu("Questions and answers") // a url button of the server's menu opens the browser
        assertEquals("https://www.delivery.example/ru/faq", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun longPressCopiesText() {
        val activity = openAndSend("Copy me")
        waitUntil { activity.chat.recyclerviewChat.let { viewWith(it, "Copy me") } != null }
        // The long press goes to the message's text view itself.
        viewWith(activity.chat.recyclerviewChat, "Copy me")!!.performLongClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Copy me", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun incomingFileOpensThroughTheFileProviderAndAnImageInImageActivity() {
        val activity = open()
        waitUntil { activity.chat.buttonMenu.visibility == View.VISIBLE }
        // What the picker hands on: the presenter uploads it and sends it; the agent sends it back.
        val picked = File(app.externalCacheDir, "picked/label.txt").apply { parentFile!!.mkdirs(); writeText("label") }
        // Instead of the picker, the fragment's private presenter gets the ready file with its
        // provider URI directly.
        val presenter = ChatFragment::class.java.getDeclaredField("chatPresenter").apply { isAccessible = true }
            .get(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)) as com.selvatec.chatsdk.mvp.ChatPresenter
        presenter.onFileUploadReady(null, 14, FileProvider.getUriForFile(app, app.packageName + ".selvatec.chatsdk.fileprovider", picked))
        waitUntil { messagesOf(activity.adapter).any { it.type == "outbound" && it.subType == MessageContainer.SubType.FILE } }
        val list = activity.chat.recyclerviewChat
        // No older history: no loader row, so a message's index is its row.
        val position = messagesOf(activity.adapter).indexOfLast { it.type == "outbound" && it.subType == MessageContainer.SubType.FILE }
        list.scrollToPosition(position)
        // The row is bound only once it is scrolled into view.
        waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.let { viewWith(it, "label.txt") } != null }
        val incoming = list.findViewHolderForAdapterPosition(position)!!.itemView
        // Clicking the file row starts a chooser. The intent inside it carries a content URI, and
        // reading that URI through the resolver gives back the file's text.
        incoming.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        val opened = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", opened.data!!.scheme)
        assertEquals("label", app.contentResolver.openInputStream(opened.data!!)!!.reader().readText())

        // An image attachment opens ImageActivity instead of a chooser.
        presenter.onImageClicked(com.selvatec.chatsdk.data.model.Attachment("image", server.address + "files/x/a.jpg", null, null, 0))
        assertEquals(ImageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun noInternetShowsTheBarUntilTheNetworkIsBack() {
        val activity = open()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is saved before it is cleared, so it can be put back.
        val network = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        // With no active network the bar shows, and restoring the saved network hides it again.
        connectivity.setActiveNetworkInfo(null)
        waitUntil { texts(activity.chat.coordinatorlayoutContent).contains("Waiting for internet") }
        connectivity.setActiveNetworkInfo(network)
        waitUntil { !texts(activity.chat.coordinatorlayoutContent).contains("Waiting for internet") }
    }

    @Test
    fun hiddenChatNotifiesAndCountsUnreadAndPushRegistersAndReportsDelivery() {
        openAndSend("Anyone there?")
        // Pausing before the answer arrives makes the reply come in while the chat is hidden.
        controller!!.pause() // the chat is hidden before the agent answers
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.allNotifications.any { shadowOf(it).contentText.startsWith("You wrote") } }
        // There is a single notification, and it leads into the app through RootActivity.
        assertEquals(RootActivity::class.java.name, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.component!!.className)
        waitUntil { ChatActivity.unreadMessages.value == 1 }

        // The app's push service takes Firebase's messages and hands the chat's to the SDK.
        val push = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        push.onNewToken("token-1")
        push.onMessageReceived(RemoteMessage("sender", mapOf("id" to "p1", "title" to "Support", "body" to "Your parcel is here"), null))
        // Still one notification: it now shows the push's body.
        assertEquals("Your parcel is here", shadowOf(notifications.allNotifications.single()).contentText)
        shadowOf(Looper.getMainLooper()).idle() // the host hears of the count on the main thread
        assertEquals(2, ChatActivity.unreadMessages.value) // the incoming message and the push
        // The server must have recorded both a token registration for the chat user and a
        // delivered status for the push's message id.
        fun recorded() = server.pushRecords().map { it.asJsonObject }.let { records ->
            records.any { it.has("userId") && it.get("userId").asString.startsWith("sdek@") && it.get("token").asString == "token-1" } &&
                records.any { it.has("status") && it.get("status").asString == "delivered" && it.get("messageId").asString == "p1" }
        }
        // The timeout is swallowed, so the assertion below fails with the recorded entries in its
        // message.
        runCatching { waitUntil(seconds = 20) { recorded() } }
        assertTrue("push endpoint recorded ${server.pushRecords()}", recorded())
    }
}
