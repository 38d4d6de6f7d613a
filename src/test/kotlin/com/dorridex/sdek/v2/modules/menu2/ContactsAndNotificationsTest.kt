/*
 * Covers the contacts and notifications screens, reached both from app links passed to startRoot
 * and from the menu, against the server of the class-wide StandInServerRule. The link and menu
 * tests each start the root through AppScreens, launch with followStarted the activity it started,
 * and then check the intents, texts and server data that follow. The last test calls the
 * companion's notificationsItems directly to check how notifications become the list's rows.
 */
package com.dorridex.sdek.v2.modules.menu2

import android.content.Intent
import android.os.Build
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.core.app.config.AppBuildInfoHolder
import com.dorridex.sdek.core.model.domain.notifications.NotificationDetails
import com.dorridex.sdek.ui.contacts.view.ContactsActivity
import com.dorridex.sdek.ui.notification.list.data.NotificationsItem
import com.dorridex.sdek.ui.notification.list.view.NotificationsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Contacts and the notifications, from the menu and from their app links, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactsAndNotificationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screens = AppScreens(compose)

    @After
    fun close() = screens.close()

    @Test
    fun `the contacts link opens contacts, whose support entry writes the e-mail with the device data`() {
        // A link starts the root with a VIEW intent for the app's own package; the root then
        // starts ContactsActivity, which followStarted launches.
        screens.startRoot(token = null, link = "cdek://contacts")
        screens.followStarted(ContactsActivity::class.java)
        // The support entry starts the mail intent at once, so lastStarted reads it straight after
        // the click.
        compose.onNodeWithText("Write to support").performClick()
        val mail = screens.lastStarted()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@delivery.example", mail.dataString)
        assertEquals("Contacts email subject", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body holds three lines in this order, device maker, app version and OS release, read
        // here from the same sources as the app uses.
        assertEquals(
            listOf("Contacts email body device ${Build.MANUFACTURER}", "Contacts email body version ${AppBuildInfoHolder.value.versionName}", "Contacts email body os ${Build.VERSION.RELEASE}"),
            mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines(),
        )
    }

    @Test
    fun `the menu's notifications list the server's by day, and a tapped one opens and is read`() {
        // A guest session; the notifications list is reached from the menu.
        screens.openMenu(screens.startRoot(token = null))
        compose.onNodeWithText("Notifications").performClick()
        screens.followStarted(NotificationsActivity::class.java)
        // Day headers use the dd.MM.yyyy form; the list holds notifications from both the 15th and
        // the 17th.
        screens.waitFor("15.12.2026")
        compose.onNodeWithText("17.12.2026").assertExists()
        compose.onNodeWithText("Courier is on the way").performClick()
        // Tapping a notification starts another NotificationsActivity whose notificationId extra
        // names it, here "2".
        assertEquals("2", screens.followStarted(NotificationsActivity::class.java).getStringExtra("notificationId"))
        screens.waitFor("today from 14:00 to 18:00")
        // Opening the notification marks it read on the server, which the test reads back from the
        // server's JSON list.
        assertTrue(standIn.server.data.getAsJsonArray("notifications").single { it.asJsonObject.get("id").asInt == 2 }.asJsonObject.get("read").asBoolean)
    }

    @Test
    fun `the notification link opens that notification`() {
        // The id in the link's last path segment selects notification 3, whose text the screen
        // then shows.
        screens.startRoot(token = null, link = "cdek://notification/3")
        screens.followStarted(NotificationsActivity::class.java)
        screens.waitFor("Shipping across the city costs less")
    }

    @Test
    fun `the list's rows are days, newest first, each over its notifications with their time`() {
        fun details(id: Long, date: String) = NotificationDetails(id = id, title = "t$id", text = "", date = date, read = false)
        // notificationsItems turns the details into one flat list of date headers and detail rows.
        val rows = NotificationsActivity.notificationsItems(
            listOf(details(1, "2026-12-15T08:00:00"), details(2, "2026-12-17T09:30:00"), details(3, "2026-12-15T23:10:00"))
        )
        // Of the inputs 15th 08:00, 17th 09:30 and 15th 23:10, the 17th comes first; within the
        // 15th, 23:10 comes before 08:00, so rows are newest first inside a day too, and each time
        // is shown as HH:mm.
        assertEquals(
            listOf("17.12.2026", "09:30 t2", "15.12.2026", "23:10 t3", "08:00 t1"),
            rows.map { if (it is NotificationsItem.Detail) "${it.formattedTime} ${it.details.title}" else (it as NotificationsItem.GroupDate).title },
        )
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
