/*
 * Drives the loyalty screens through AppScreens against the server of the class-wide
 * StandInServerRule. openLevel starts the root with a session token, opens the menu, taps the
 * loyalty entry and launches the level activity that the tap started. The first test reads the
 * level, follows the forecast into BonusActivity and scrolls its paged list, then checks the
 * intents its three rows start. The second test edits the rule's server data between steps, so
 * that one screen first fails and then loads on Retry.
 */
package com.dorridex.sdek.v2.modules.loyalty

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.features.chat.ChatActivity
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.v2.modules.loyaltylevels.ui.UserLoyaltyLevelActivity
import com.dorridex.sdek.v2.modules.loyaltyprogram.ui.BonusActivity
import com.dorridex.sdek.v2.modules.menu2.AppScreens
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loyalty level and the bonus-burn forecast from the menu, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    /**
     * The empty rule hosts no activity of its own; it finds the Compose content of the activities
     * that screens launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Keeps every scenario it starts, so close can end them all after each test.
     */
    private val screens = AppScreens(compose)

    @After
    fun close() = screens.close()

    private fun tap(text: String) {
        // The click is followed by settling the main looper, before the next lookup reads the
        // screen or the started intents.
        compose.onNodeWithText(text).performClick()
        settleMainLooper()
    }

    /** Scrolls the forecast to row [index], once the pages up to it are in. */
    private fun scrollTo(index: Int) = compose.waitUntil(timeoutMillis = 5_000) {
        // performScrollToIndex throws while row index is not in the list yet, and runCatching
        // turns that into false, so waitUntil keeps retrying for up to 5 s while later pages load.
        runCatching { compose.onNodeWithTag("BonusBurnList").performScrollToIndex(index) }.isSuccess
    }

    private fun openLevel(token: String) {
        // The order matters: the menu exists only once the root is started, and followStarted
        // fails unless the tap's last started activity is UserLoyaltyLevelActivity.
        screens.openMenu(screens.startRoot(token = token))
        tap("Loyalty program")
        screens.followStarted(UserLoyaltyLevelActivity::class.java)
    }

    @Test
    fun `the menu's loyalty entry shows the level, whose forecast pages by 20 and opens rules, why and chat`() {
        openLevel(token = "token-fiz")
        // waitFor matches a substring, so this also finds the text inside a longer line.
        screens.waitFor("Orders delivered: 7")
        compose.onNodeWithText("Silver").assertExists()
        compose.onNodeWithText("8 more orders to Gold").assertExists()

        // Brings the entry into view first, since it may lie below the visible part of the level
        // screen.
        compose.onNodeWithText("Bonus burn forecast").performScrollTo()
        tap("Bonus burn forecast")
        screens.followStarted(BonusActivity::class.java)
        screens.waitFor("1. 10.01.2027")
        // With pages of 20 rows, index 19 is the last row of the first page, 39 the last of the
        // second, and 44 lies in the third, so each call waits for one more page.
        scrollTo(index = 19)
        scrollTo(index = 39)
        scrollTo(index = 44)
        // Row 45 (index 44) is numbered "45. ", which shows that the third page arrived.
        compose.onNodeWithText("45. ", substring = true).assertExists()

        tap("Rules")
        // lastStarted drains the started intents and returns the newest, so each check sees only
        // the intent its own tap started.
        assertEquals(BonusActivity.LOYALTY_RULES_URL, screens.lastStarted()!!.dataString)
        tap("Why they burn")
        assertEquals(BonusActivity.WHY_BURN_URL, screens.lastStarted()!!.dataString)
        tap("Chat")
        // Chat starts an explicit intent, so it is checked by component class rather than by data.
        assertEquals(ChatActivity::class.java.name, screens.lastStarted()!!.component!!.className)
    }

    @Test
    fun `a user outside the programme gets the error with the server's reason, and retry shows the level once in`() {
        // The new user has a token but no entry under loyaltyUsers, which makes the level request
        // fail with the reason the server gives.
        standIn.server.data.getAsJsonArray("users").add(JsonObject().apply {
            addProperty("token", "token-new")
            addProperty("userType", "FIZ")
            addProperty("phone", "+79990000099")
        })
        openLevel(token = "token-new")
        screens.waitFor("You are not in the loyalty programme yet")
        compose.onNodeWithText("Could not load your loyalty level").assertExists()

        // Adds the missing loyalty record under the same token: 20 delivered orders and an empty
        // burn list.
        standIn.server.data.getAsJsonObject("loyaltyUsers").add("token-new", JsonObject().apply {
            addProperty("ordersCount", 20)
            addProperty("ordersInProcess", 0)
            add("bonusBurn", JsonArray())
        })
        // Retry requests the level again, and this time the server finds the record.
        tap("Retry")
        screens.waitFor("Orders delivered: 20")
        compose.onNodeWithText("Gold").assertExists()
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
