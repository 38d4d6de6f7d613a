/*
 * Drives the rating flow end to end under Robolectric. openRating launches the order detail for an
 * order number, waits for the evaluation widget's text and taps it. It then polls the detail
 * activity's shadow until a startActivityForResult call is recorded, and launches that recorded
 * intent as its own scenario, because Robolectric records started activities rather than starting
 * them. The two tests check the rating screen's states: a low score that unlocks criteria, a
 * comment counter and Send, and an expired rating whose Close returns RESULT_CANCELED. The server
 * rule is class-level, so both tests share one server.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.v2.modules.orders.detail.navigation.CdekOrderDetailIntentFactory
import com.dorridex.sdek.v2.modules.orders.detail.ui.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rates an order's employee from the order detail's evaluation widget, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RatingActivityTest {
    /**
     * The empty rule owns no activity of its own; it finds Compose content in whichever
     * ActivityScenario the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()


    /**
     * Matches by substring, so any node whose text contains [text] counts; after 10 seconds
     * waitUntil throws instead of returning.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens the order, taps its evaluation widget and opens the rating screen that it asks for. */
    private fun openRating(number: String, employee: String): ActivityScenario<RatingActivity> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val destination = CdekOrderDetailNavDestination(CdekOrderDetailParams(number, OrderDetailEntryPoint.Push))
        val detail = ActivityScenario.launch<OrderDetailActivity>(CdekOrderDetailIntentFactory().createIntent(context, destination))
        waitFor(employee)
        // Scrolls the widget into view before clicking it.
        compose.onNodeWithText(employee).performScrollTo().performClick()
        lateinit var ratingIntent: Intent
        // The click starts the rating screen asynchronously, so this polls with peek, which leaves
        // the intent queued; the next step then takes it with nextStartedActivityForResult, which
        // removes it.
        compose.waitUntil(10_000) {
            var started = false
            detail.onActivity { started = shadowOf(it).peekNextStartedActivityForResult() != null }
            started
        }
        detail.onActivity { ratingIntent = shadowOf(it).nextStartedActivityForResult.intent }
        // Launching for a result is what lets expiredRatingOnlyCloses read the result code the
        // rating screen sets.
        return ActivityScenario.launchActivityForResult(ratingIntent)
    }

    @Test
    fun lowRatingOffersCriteriaCommentAndSend() {
        openRating("1234567890", "Rate the courier Oleg")
        waitFor("How did Oleg do?")
        // Send stays disabled until a score is picked; picking 3 stars shows the criteria and an
        // empty 0 / 500 comment counter, and enables Send.
        compose.onNodeWithText("Send").assertIsNotEnabled()
        compose.onNodeWithContentDescription("3 stars").performClick()
        compose.onNodeWithText("Was late").assertExists()
        compose.onNodeWithText("0 / 500").assertExists()
        compose.onNodeWithText("Send").assertIsEnabled()
    }

    @Test
    fun expiredRatingOnlyCloses() {
        val rating = openRating("5550001112", "Rate the office clerk Maria")
        waitFor("The time to rate this order is over")
        compose.onNodeWithText("Close").performClick()
        // result waits for the rating activity to finish, then gives the code it finished with;
        // Close must leave it at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, rating.result.resultCode)
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
