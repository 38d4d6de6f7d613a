/*
 * Checks the Room DAO behind the chat store on an in-memory ChatDatabase, which JUnit builds fresh
 * for each test, since it creates a new instance per test. Tests block on the DAO's RxJava results
 * with blockingAwait and blockingGet, which is why main-thread queries are allowed. message()
 * varies only the id and the time; the other fields are fixed. The first test covers replacing a
 * duplicate id and the paging order. The second covers buttons linked by messageId, saving their
 * pressed state and looking up a missing message.
 */
package com.selvatec.chatsdk.data.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.selvatec.chatsdk.data.model.ButtonInfo
import com.selvatec.chatsdk.data.model.Message
import com.selvatec.chatsdk.data.model.MessageContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message store's rules: pages strictly before a date, newest first, children by messageId. */
@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {

    /**
     * Room rejects queries on the main thread unless allowed, and the blocking calls run on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.messageDao()

    @After
    fun close() = db.close()

    private fun message(id: String, time: String) =
        MessageContainer(Message(id, "text $id", null, null, null), time, "inbound", "c$id")

    @Test
    fun pagesAreNewestFirstAndStrictlyEarlier() {
        dao.insertMessages(listOf(message("1", "2024-01-01T10:00:00Z"), message("2", "2024-01-01T11:00:00Z"),
            message("3", "2024-01-01T12:00:00Z"))).blockingAwait()
        // Inserting an id again replaces the row instead of failing.
        dao.insertMessages(listOf(message("3", "2024-01-01T12:00:00Z"))).blockingAwait()

        // Three messages, with 3 inserted twice but stored once; a limit of 2 returns the newest
        // two, newest first: 3, then 2.
        val last = dao.getLastMessages(2).blockingGet().map { it.messageContainer.message.messageId }
        assertEquals(listOf("3", "2"), last)
        // Strictly before 11:00, so message 2 at exactly 11:00 is left out and only 1 remains
        // under the limit of 10.
        val previous = dao.getPreviousMessages("2024-01-01T11:00:00Z", 10).blockingGet()
        assertEquals(listOf("1"), previous.map { it.messageContainer.message.messageId })
        // A stored message comes back DELIVERED, although message() sets no status.
        assertEquals(MessageContainer.DeliveryStatus.DELIVERED, previous[0].messageContainer.deliveryStatus)
    }

    @Test
    fun buttonsComeBackWithTheirMessageAndKeepTheirPressedState() {
        dao.insertMessages(listOf(message("1", "2024-01-01T10:00:00Z"))).blockingAwait()
        val button = ButtonInfo("template", "yes", "Yes").apply { messageId = "1" }
        // The second button has no messageId, so it is not returned with message 1; single() below
        // proves only one button is linked.
        dao.insertButtons(listOf(button, ButtonInfo("url", "u", "Other"))).blockingAwait()

        val stored = dao.getMessage("1").blockingGet().buttons.single()
        // setPressed changes only the loaded object; updateButtons writes it back, and getButtons
        // then reads it again from the table.
        stored.setPressed(true)
        dao.updateButtons(listOf(stored)).blockingAwait()

        val again = dao.getButtons("1").blockingGet().single()
        assertEquals("yes", again.name)
        assertTrue(again.isPressed)
        // A missing id gives an empty result rather than an error.
        assertTrue(dao.getMessage("missing").isEmpty.blockingGet())
    }
}
