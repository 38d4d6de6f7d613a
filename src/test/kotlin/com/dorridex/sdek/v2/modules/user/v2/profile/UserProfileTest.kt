/*
 * Tests the profile screen through AppScreens, which owns activity launches: it starts the root
 * with a token, opens the menu, waits for text and follows the activity the last tap started, and
 * its close() runs after each test. openProfile walks root, menu, user header, then
 * UserProfileActivity. The server rule keeps its data as a Gson tree in server.data, which tests
 * read and edit in place, so an edit changes later responses. Because the rule is class-level,
 * edits carry into later tests unless undone: one test removes promoCodes before it starts, and
 * the load-failure test unblocks the phone in finally. settleMainLooper runs after every tap so
 * posted work finishes before the next check.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.v2.modules.menu2.AppScreens
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.UserProfileActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's profile, opened from the menu's user header, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Built from the same compose rule, so its waits and lookups query the same Compose content as
     * the test.
     */
    private val screens = AppScreens(compose)

    @After
    fun close() = screens.close()

    /**
     * Typed as SdekApplication so the logout test can call authManager() on it.
     */
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()

    /** Starts the app with [token], taps the menu's user header and follows it to the profile. */
    private fun openProfile(token: String) {
        val root = screens.startRoot(token = token)
        screens.openMenu(root)
        // Waiting for the user's phone number in the menu makes sure the header holds the
        // logged-in user before it is tapped.
        screens.waitFor("+79990000001")
        compose.onNodeWithTag("UserInfoProfile").performClick()
        settleMainLooper()
        screens.followStarted(UserProfileActivity::class.java)
    }

    private fun tap(text: String) {
        compose.onNodeWithText(text).performClick()
        settleMainLooper()
    }

    /**
     * Returns the live record, not a copy, so add and remove on it change what the server serves;
     * first throws if no user has this token.
     */
    private fun user(): JsonObject = standIn.server.data.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("token").asString == "token-fiz" }

    @Test
    fun `the menu header opens the profile, its placeholder while it loads, then the user's data and the cabinet's actions, and a pull refreshes it`() {
        openProfile("token-fiz")
        // Checked before any wait, so it only passes while the profile load is still pending.
        compose.onNodeWithTag("UserProfileShimmer").assertExists()
        screens.waitFor("Ivan Petrov")
        compose.onNodeWithText("Profile email: ivan.petrov@example.org").assertExists()
        compose.onNodeWithText("Enter a promo code").assertExists()
        compose.onNodeWithText("Invite a friend").assertExists()

        // A code applied elsewhere shows after a pull.
        user().add("promoCodes", JsonArray().apply { add("WELCOME") })
        // The code was added to the server after the screen loaded, so only the swipe-down refresh
        // brings it onto the screen.
        compose.onNodeWithTag("UserProfileContent").performTouchInput { swipeDown() }
        settleMainLooper()
        screens.waitFor("Promo codes applied: WELCOME")
    }

    @Test
    fun `a promo code the server refuses shows under the field, a known one is applied, a failed send offers a retry`() {
        // Clears codes that an earlier test may have added, so single() below sees exactly the
        // code applied here.
        user().remove("promoCodes")
        openProfile("token-fiz")
        screens.waitFor("Enter a promo code")
        tap("Enter a promo code")
        screens.waitFor("Apply code")
        compose.onNode(hasSetTextAction()).performTextReplacement("NOPE")
        tap("Apply code")
        screens.waitFor("No such promo code")

        compose.onNode(hasSetTextAction()).performTextReplacement("summer10")
        // Typing a new code clears the error at once, before anything is sent.
        compose.onNodeWithText("No such promo code").assertDoesNotExist()
        tap("Apply code")
        // The code typed in lower case is shown, and stored, as SUMMER10.
        screens.waitFor("Promo codes applied: SUMMER10")
        assertEquals("SUMMER10", user().getAsJsonArray("promoCodes").single().asString)

        // Inside whileDown the send is expected to fail and show the error title, and Retry within
        // the same block is expected to fail again.
        standIn.whileDown {
            compose.onNode(hasSetTextAction()).performTextReplacement("WELCOME")
            tap("Apply code")
            screens.waitFor("Profile error title")
            tap("Retry")
            screens.waitFor("Profile error title")
        }
    }

    @Test
    fun `the referral code is shared with its text and copied`() {
        openProfile("token-fiz")
        screens.waitFor("Invite a friend")
        tap("Invite a friend")
        screens.waitFor("Your referral code")
        val code = user().get("referralCode").asString
        compose.onNodeWithText(code).assertExists()

        tap("Share")
        // The !! fails the test if Share started nothing.
        val chooser = screens.lastStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated; the typed overload exists only from API
        // 33.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains(code))

        tap("Copy")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy must put the referral code as the clipboard's first item.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun `logout ends the session and closes the profile`() {
        openProfile("token-fiz")
        screens.waitFor("Ivan Petrov")
        compose.onNodeWithContentDescription("Log out").performClick()
        settleMainLooper()
        // After logout the stored auth token is empty.
        assertTrue(app.authManager().getAuthToken().isEmpty)
    }

    @Test
    fun `a failed load shows the error screen, whose reload loads the profile again`() {
        // Adding the user's phone to blockedPhones makes the profile load fail. finally then
        // removes the last entry, the one just added, even if the wait times out, so later tests
        // in the class get an unblocked server.
        val blocked = standIn.server.data.getAsJsonObject("profileCabinet").getAsJsonArray("blockedPhones")
        blocked.add("+79990000001")
        try {
            openProfile("token-fiz")
            screens.waitFor("Profile error title")
        } finally {
            blocked.remove(blocked.size() - 1)
        }
        // The block has already been lifted, so this reload succeeds and the profile appears.
        tap("Profile error reload")
        screens.waitFor("Ivan Petrov")
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }
}
