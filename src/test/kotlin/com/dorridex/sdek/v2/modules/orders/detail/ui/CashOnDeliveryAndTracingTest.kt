/*
 * Drives the full order detail screen, launched from the intent CdekOrderDetailIntentFactory
 * builds, against the server held by the class rule standIn. One test takes a single order through
 * its tracing list and its cash-on-delivery cycle: unpaid, paid through the payment activity's
 * result, then returned. Data arrives asynchronously, so every step waits for server-driven text
 * before it asserts.
 */
package com.dorridex.sdek.v2.modules.orders.detail.ui

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.ui.payment.view.PaymentCustomizableWebActivity
import com.dorridex.sdek.v2.modules.orders.detail.navigation.CdekOrderDetailIntentFactory
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order detail's cash-on-delivery and tracing widgets, on an order of the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CashOnDeliveryAndTracingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Polls for up to 10 seconds until any node contains the text as a substring; waitUntil throws
     * if time runs out.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun tracingGroupExpandsAndCashOnDeliveryIsPaidOnItsPageThenTakenBack() {
        val destination = CdekOrderDetailNavDestination(CdekOrderDetailParams("7770001234", OrderDetailEntryPoint.Push))
        val detail = ActivityScenario.launch<Activity>(CdekOrderDetailIntentFactory().createIntent(app, destination))
        // The amount appears only after the order has loaded, so the later assertions see loaded
        // data.
        waitFor("2300 RUB")
        compose.onNodeWithText("NOT PAID").assertExists()
        // The passed group shows its latest status until it is expanded.
        compose.onNodeWithText("Arrived in the city").assertExists()
        compose.onNodeWithText("Accepted at the office").assertDoesNotExist()
        // Tapping the group header expands it and reveals its earlier statuses.
        compose.onNodeWithText("On the way").performScrollTo().performClick()
        compose.onNodeWithText("Accepted at the office").assertExists()

        compose.onNodeWithText("Pay online").performScrollTo().performClick()
        // The tap starts the payment activity asynchronously. Peek leaves the intent queued so the
        // next block can take it.
        compose.waitUntil(10_000) {
            var started = false
            detail.onActivity { started = shadowOf(it).peekNextStartedActivityForResult() != null }
            started
        }
        detail.onActivity { activity ->
            val page = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(PaymentCustomizableWebActivity::class.java.name, page.component?.className)
            // The bank's page redirects to its success page once paid; the page then closes.
            URL(page.getStringExtra("KEY_PAYMENT_URL") + "/success").readText()
            // Hands RESULT_OK back to the detail activity, as if the payment page had closed.
            shadowOf(activity).receiveResult(page, Activity.RESULT_OK, null)
        }
        // The return button appears only once the paid order has reloaded.
        waitFor("Take the money back")
        compose.onNodeWithText("PAID").assertExists()
        compose.onNodeWithText("Take the money back").performScrollTo().performClick()
        // Waits for the server's returned status before checking that the button is gone.
        waitFor("RETURNED")
        compose.onNodeWithText("Take the money back").assertDoesNotExist()
        detail.close()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }
}
