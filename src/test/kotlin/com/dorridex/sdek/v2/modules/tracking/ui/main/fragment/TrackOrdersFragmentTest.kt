/*
 * Exercises the tracking tab through RootActivity, with data served by StandInServerRule. start()
 * can first write an auth token into the "app" shared preferences, so the app starts either as a
 * logged-in user or as a guest. waitFor and gone idle Robolectric's paused main looper on every
 * poll, because posted main-thread work runs only when the looper is idled. They also search the
 * unmerged tree, so tags on inner nodes are found. Intents that a tap starts are taken from the
 * activity's shadow and either checked or launched by hand, and tearDown closes the root scenario
 * after each test.
 */
package com.dorridex.sdek.v2.modules.tracking.ui.main.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.ui.root.view.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tracking tab's jobs from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TrackOrdersFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter rather than a stored value, so each use asks ApplicationProvider again for the
     * current test's application.
     */
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<RootActivity>

    private fun start(token: String? = null) {
        // commit() writes synchronously, so the token is on disk before the launch on the next
        // line; with a null token nothing is written and the app starts as a guest.
        if (token != null) app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("auth_token", token).commit()
        scenario = ActivityScenario.launch(RootActivity::class.java)
    }

    /** Ends the activity, so that its Compose content does not keep the next test from idling. */
    @After
    fun tearDown() {
        // The isInitialized check covers a test that failed before start() ran.
        if (::scenario.isInitialized) scenario.close()
    }

    /** Lets the app's calls to the stand-in finish until [matcher] shows. */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(5_000) {
        // Without this idle, posted results would never run and the wait would end in a timeout
        // after 5 seconds.
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The reverse of waitFor: returns once no node matches, idling the looper in the same way.
     */
    private fun gone(matcher: SemanticsMatcher) = compose.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    @Test
    fun guestSeesNoOrdersAndClosesTheGuestMessageForGood() {
        start()
        waitFor(hasTestTag("TrackOrdersEmpty"))
        compose.onNodeWithTag("NotAuthUserMessage").assertExists()
        // Closing the guest message must outlast the activity: after recreate the empty list shows
        // again, but the message does not.
        compose.onNodeWithText("Close").performClick()
        gone(hasTestTag("NotAuthUserMessage"))
        scenario.recreate()
        waitFor(hasTestTag("TrackOrdersEmpty"))
        compose.onNodeWithTag("NotAuthUserMessage").assertDoesNotExist()
    }

    @Test
    fun userSeesOwnOrdersWithTheirStatusesDeletesOneAndOpensTheOther() {
        start(token = "token-fiz")
        waitFor(hasTestTag("Order1234567890Card"))
        // The status text sits inside the card, so it is reachable only in the unmerged tree.
        compose.onNodeWithTag("Order1234567890StatusText", useUnmergedTree = true).assertTextEquals("Ready for pick-up")
        compose.onNodeWithTag("LoggedInUserMessage").assertExists()
        compose.onNodeWithTag("Order1234567890DeleteButton").performClick()
        // The card's delete button is followed by a tap on "Delete", and only then does the card
        // go away.
        compose.onNodeWithText("Delete").performClick()
        gone(hasTestTag("Order1234567890Card"))
        waitFor(hasTestTag("Order5550001112Card"))
        compose.onNodeWithTag("Order5550001112StatusText", useUnmergedTree = true).assertTextEquals("Created")
        // The card opens the order's detail, which the stand-in serves for the same number.
        compose.onNodeWithTag("Order5550001112Card").performClick()
        lateinit var detail: Intent
        // nextStartedActivity removes the recorded intent; use closes the launched detail activity
        // when its block ends.
        scenario.onActivity { detail = shadowOf(it).nextStartedActivity }
        ActivityScenario.launch<Activity>(detail).use { waitFor(hasText("Krasny prospekt 1", substring = true)) }
    }

    @Test
    fun foundOrderAsksForPhoneDigitsThenJoinsTheList() {
        start()
        waitFor(hasTestTag("TrackOrdersEmpty"))
        compose.onNodeWithTag("FindOrderNumberField").performTextInput("7770001234")
        compose.onNodeWithTag("FindOrderButton").performClick()
        waitFor(hasTestTag("PhoneDigitsField"))
        // "43" is refused with "Check entered value", after which "21" goes into the same field;
        // performTextInput inserts at the cursor, so the final value depends on whether the screen
        // cleared the field after the error.
        compose.onNodeWithTag("PhoneDigitsField").performTextInput("43")
        compose.onNodeWithTag("ConfirmPhoneDigits").performClick()
        waitFor(hasText("Check entered value"))
        compose.onNodeWithTag("PhoneDigitsField").performTextInput("21")
        compose.onNodeWithTag("ConfirmPhoneDigits").performClick()
        waitFor(hasTestTag("Order7770001234Card"))
    }

    @Test
    fun userSeesShopOrdersAndOpensOnesPage() {
        start(token = "token-fiz")
        waitFor(hasText("Tracking filter shopping"))
        // The filter label can match more than one node, and onNodeWithText would fail on several
        // matches, so the first match is clicked.
        compose.onAllNodesWithText("Tracking filter shopping")[0].performClick()
        waitFor(hasTestTag("ShoppingOrderCard_SH-501"))
        compose.onNodeWithTag("ShoppingOrderCard_SH-501").performClick()
        // The shop order's card hands its page to an ACTION_VIEW intent with that order's address,
        // not to an in-app screen.
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("http://127.0.0.1/shop/orders/SH-501", started.dataString)
        }
    }

    @Test
    fun guestIsAskedToLogInForShopOrders() {
        start()
        waitFor(hasText("Tracking filter shopping"))
        compose.onAllNodesWithText("Tracking filter shopping")[0].performClick()
        // A guest gets the not-authorized title in place of the shop list.
        waitFor(hasText("Shoppingnotauthorziedtitle"))
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
