/*
 * Drives the chat screen under Robolectric through ChatActivity, reaching into its ChatFragment
 * for the view binding, the message adapter and, by reflection, the presenter. Each test calls
 * open first, which sets RestClient's host property either to a freshly started ChatStandIn server
 * or to a local port with no listener, and then builds the activity. tearDown takes the activity
 * down, stops the server and clears the property, in that order. Between those steps the tests act
 * through the views and poll with waitUntil until the message list or a dialog reaches the state
 * being checked.
 */
package com.dorridex.sdek.features.chat

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.features.api.applinks.processors.main.ChatDestination
import com.selvatec.chatsdk.data.api.RestClient
import com.squareup.picasso.PicassoProvider
import com.selvatec.chatsdk.data.model.MessageContainer.DeliveryStatus
import com.selvatec.chatsdk.databinding.FragmentChatBinding
import com.selvatec.chatsdk.mvp.ChatFragment
import com.selvatec.chatsdk.mvp.ChatPresenter
import com.selvatec.chatsdk.mvp.adapter.ChatAdapter
import java.io.File
import java.io.RandomAccessFile
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ChatStandIn

/** The rules the chat's jobs rest on: delivery timeout, retry and delete, size limit, rating, recreation. */
@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {
    /**
     * A getter rather than a stored value, so each access reads the application context of the
     * test that is running.
     */
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Only open assigns this, and only when a server is wanted, so in the no-server test it stays
     * null and tearDown skips the stop.
     */
    private var server: ChatStandIn? = null
    /**
     * Kept for tearDown's lifecycle calls and for recreate, after which the new activity instance
     * must be fetched from it again.
     */
    private var controller: ActivityController<ChatActivity>? = null

    @After
    fun tearDown() {
        // The ?. chain lets tearDown pass in a test that never called open. Idling the main looper
        // after destroy runs the work the teardown posted while the server is still up.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server?.stop()
        System.clearProperty(RestClient.HOST_PROPERTY)
    }

    private fun open(withServer: Boolean = true): ChatActivity {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device creates the manifest's providers
        forgetFileProviderRoots()
        // Without a server, ServerSocket(0) binds a free port and use closes it again, so the
        // address names a local port that nothing listens on and every send fails.
        System.setProperty(RestClient.HOST_PROPERTY, if (withServer) {
            ChatStandIn().start().also { server = it }.address
        } else {
            "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/" // nothing listens there
        })
        controller = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.createIntent(app, ChatDestination)).setup()
        return controller!!.get()
    }

    private val ChatActivity.fragment get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ChatFragment
    /**
     * Binds to the fragment's existing view on each call instead of caching a binding, so after a
     * recreation it reads the new fragment's views.
     */
    private val ChatActivity.chat get() = FragmentChatBinding.bind(fragment.requireView())
    private val ChatActivity.adapter get() = chat.recyclerviewChat.adapter as ChatAdapter
    /**
     * Reads the private field chatPresenter by name. If that field does not exist,
     * getDeclaredField throws NoSuchFieldException.
     */
    private val ChatActivity.presenter
        get() = ChatFragment::class.java.getDeclaredField("chatPresenter").apply { isAccessible = true }.get(fragment) as ChatPresenter
    private fun ChatActivity.messages() = messagesOf(adapter)

    private fun ChatActivity.send(text: String) {
        chat.edittextMessage.setText(text)
        chat.buttonSend.performClick()
    }

    @Test
    fun unacceptedMessageIsNotDeliveredAfterFiveSecondsAndCanBeRetriedOrDeleted() {
        val activity = open(withServer = false)
        activity.send("first")
        waitUntil { activity.messages().any { it.message.text == "first" } }
        // The clock starts only once the message is listed, so the measured span is shorter than
        // the time since the send. The check then asks for at least 4000 ms.
        val started = System.currentTimeMillis()
        waitUntil { activity.messages().single().deliveryStatus == DeliveryStatus.NOT_DELIVERED }
        assertTrue(System.currentTimeMillis() - started >= 4000)

        // Only one message is listed, so the first button_error found under the RecyclerView
        // belongs to it.
        activity.chat.recyclerviewChat.findViewById<View>(com.selvatec.chatsdk.R.id.button_error)!!.performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Repeat")
        // A retry replaces the entry. The wait holds until exactly one message is listed and its
        // id differs from the id read here.
        val firstId = activity.messages().single().message.messageId
        waitUntil { activity.messages().size == 1 && activity.messages().single().message.messageId != firstId }
        assertEquals("first", activity.messages().single().message.text) // sent again as a new message

        // There is still no listener, so the resent copy also ends NOT_DELIVERED. That brings its
        // error button back for the Delete path.
        waitUntil { activity.messages().single().deliveryStatus == DeliveryStatus.NOT_DELIVERED }
        activity.chat.recyclerviewChat.findViewById<View>(com.selvatec.chatsdk.R.id.button_error)!!.performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        waitUntil { activity.messages().isEmpty() }
    }

    @Test
    fun fileOverFiveMegabytesIsRefusedWithItsMessage() {
        val activity = open()
        waitUntil { activity.chat.buttonMenu.visibility == View.VISIBLE }
        // setLength makes the file 6 × 1024 × 1024 = 6,291,456 bytes without writing any data,
        // which is above the 5 MB limit.
        val big = File(app.externalCacheDir, "picked/big.bin").apply {
            parentFile!!.mkdirs()
            RandomAccessFile(this, "rw").use { it.setLength(6L * 1024 * 1024) }
        }
        // getUriForFile throws IllegalArgumentException unless this authority matches a
        // FileProvider the app declares and the file lies under one of its roots. The 14 is passed
        // through as it stands.
        activity.presenter.onFileUploadReady(null, 14, FileProvider.getUriForFile(app, app.packageName + ".selvatec.chatsdk.fileprovider", big))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The file is larger than 5 MB", ShadowToast.getTextOfLatestToast())
        // The real-time pause lets any background upload or send post its result, and the idle
        // runs that result before the empty list is checked.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.messages().isEmpty()) // nothing uploaded, nothing sent
    }

    @Test
    fun rateButtonOpensTheSheetForTheCurrentOriginator() {
        val activity = open()
        waitUntil { activity.chat.buttonRate.visibility == View.VISIBLE }
        activity.chat.buttonRate.performClick()
        // getLatestDialog returns null until a dialog has been shown, hence the safe call inside
        // the wait.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Rate agent"))
    }

    @Test
    fun recreatedChatKeepsShowingTheServersMessages() {
        val activity = open()
        waitUntil { activity.chat.buttonMenu.visibility == View.VISIBLE }
        // recreate destroys the activity and builds a new one from its saved state. The old
        // activity reference is stale afterwards, so the new one is fetched.
        controller!!.recreate()
        val again = controller!!.get()
        waitUntil { again.chat.buttonMenu.visibility == View.VISIBLE }
        again.send("after rotation")
        // The reply being waited for starts with the quoted text that was just sent, which is what
        // ChatStandIn is expected to answer.
        waitUntil { again.messages().any { it.message.text?.startsWith("You wrote: \"after rotation\"") == true } }
        assertNull(again.messages().firstOrNull { it.deliveryStatus == DeliveryStatus.NOT_DELIVERED })
    }
}
