/*
 * Opens OrderDetailActivity for an order number with the same intent the app builds, and checks,
 * through Compose semantics, what the server held by standIn serves. Covered are the widgets'
 * texts, a rename that goes through the server, collapsing, a refused rename and an unknown order.
 * Each step waits for a text before asserting, because data arrives asynchronously.
 */
package com.dorridex.sdek.v2.modules.orders.detail.ui

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.v2.modules.orders.detail.navigation.CdekOrderDetailIntentFactory
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opens the order detail screen the way the app's navigator does, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()


    /**
     * Wraps the number in a destination with OrderDetailEntryPoint.Push, and lets
     * CdekOrderDetailIntentFactory turn that into the launch intent.
     */
    private fun open(number: String): ActivityScenario<OrderDetailActivity> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val destination = CdekOrderDetailNavDestination(CdekOrderDetailParams(number, OrderDetailEntryPoint.Push))
        return ActivityScenario.launch(CdekOrderDetailIntentFactory().createIntent(context, destination))
    }

    /**
     * Polls for up to 10 seconds for any node containing the text as a substring, and throws on
     * timeout.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun orderShowsItsWidgetsRenamesThroughTheServerAndCollapses() {
        open("1234567890")
        // Waits on part of the address, then asserts the full line with its city.
        waitFor("Nevsky prospekt 28")
        compose.onNodeWithText("Saint Petersburg, Nevsky prospekt 28").assertExists()
        compose.onNodeWithText("Delivery: 450 RUB").assertExists()
        compose.onNodeWithText("The parcel waits for you for 7 days").assertExists()
        // 50 hours left to rate: two days and two hours.
        compose.onNodeWithText("Rating widget timer 2 2").assertExists()

        compose.onNodeWithTag("WidgetNAME").performClick()
        // The dialog's text field is located by its set-text action, not by a tag.
        compose.onNode(hasSetTextAction()).performTextReplacement("Gifts")
        compose.onNodeWithText("APPLY").performClick()
        // The new title shows only after the server has accepted it.
        waitFor("Gifts")
        // The APPLY button being gone means the dialog closed after success.
        compose.onNodeWithText("APPLY").assertDoesNotExist()

        compose.onNodeWithText("Collapse").performClick()
        compose.onNodeWithText("Expand").assertExists()
        // After collapsing, exactly one node still holds the title; a second one means the card
        // body kept it.
        compose.onAllNodesWithText("Gifts").fetchSemanticsNodes().size.let { check(it == 1) { "title left in the collapsed card" } }
    }

    @Test
    fun refusedRenameKeepsTheDialogWithTheServerErrorAndUnknownOrderOffersRetry() {
        open("1234567890")
        waitFor("Nevsky prospekt 28")
        compose.onNodeWithTag("WidgetNAME").performClick()
        // 51 characters, one more than the limit in the server's message.
        compose.onNode(hasSetTextAction()).performTextReplacement("x".repeat(51))
        compose.onNodeWithText("APPLY").performClick()
        waitFor("The name is longer than 50 characters")
        // The dialog stays open after the refusal.
        compose.onNodeWithText("APPLY").assertExists()

        // Opens a second screen on a number the server does not know.
        open("0000000000")
        waitFor("Order 0000000000 not found")
        compose.onNodeWithText("Retry").assertExists()
    }

    /**
     * Static class rule, so the server outlives each test and serves both.
     */
    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
