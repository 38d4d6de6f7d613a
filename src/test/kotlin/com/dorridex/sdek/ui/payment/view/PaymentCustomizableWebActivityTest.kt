/*
 * Pays an order end to end through the order detail screen, the payment form and
 * PaymentCustomizableWebActivity, against the server that StandInServerRule starts once for the
 * class. openPaymentPage builds that chain of screens and returns the web screen launched for a
 * result. follow imitates the web view's navigation by asking its client first and fetching the
 * URL itself otherwise, and dialogTexts reads whatever dialog the screen shows. Each scenario is
 * kept in scenarios, so close can shut them all, both after each test and at the start of
 * openPaymentPage.
 */
package com.dorridex.sdek.ui.payment.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.v2.modules.orders.detail.navigation.CdekOrderDetailIntentFactory
import com.dorridex.sdek.v2.modules.orders.payment.v2.launchStarted
import com.dorridex.sdek.v2.modules.orders.payment.v2.payAs
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Pays an order's debt from its detail screen on the stand-in's payment page. */
@RunWith(RobolectricTestRunner::class)
class PaymentCustomizableWebActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every scenario opened by the helpers, so close can shut them in one place.
     */
    private val scenarios = ArrayList<ActivityScenario<*>>()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun close() {
        scenarios.forEach { it.close() }
        scenarios.clear()
    }

    /**
     * Opens the order's detail, taps Pay, and on the payment (v2) that it opens pays as a payer: the
     * payment page that the server answers opens.
     */
    private fun openPaymentPage(number: String): ActivityScenario<PaymentCustomizableWebActivity> {
        // Shuts the previous chain first, so the second payment in a test starts from a fresh
        // detail screen and only its own activities stay open.
        close()
        val destination = CdekOrderDetailNavDestination(CdekOrderDetailParams(number, OrderDetailEntryPoint.Push))
        val detail = ActivityScenario.launch<Activity>(CdekOrderDetailIntentFactory().createIntent(app, destination))
        scenarios += detail
        waitFor("Delivery: 450 RUB")
        compose.onNodeWithText(app.getString(R.string.payment_pay)).performScrollTo().performClick()
        // launchStarted picks up the payment screen the detail activity started; it is tracked
        // like the others so close reaches it.
        val payment = launchStarted(detail).also { scenarios += it }
        waitFor("Pay 450 RUB")
        val started = compose.payAs(payment, email = "anna@example.com", phone = "+79001234567", name = "Anna Petrova")
        // Launched for a result so the test can read the code the web screen finishes with.
        return ActivityScenario.launchActivityForResult<PaymentCustomizableWebActivity>(started).also { scenarios += it }
    }

    /**
     * Polls the Compose tree for up to 10 seconds until some node's text contains the given text,
     * since the screens fill in only after their server calls return.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Follows [href] of the page as the web view does: the client decides, else the page loads. */
    private fun follow(activity: PaymentCustomizableWebActivity, href: String): Boolean {
        val view = activity.binding.webView
        @Suppress("DEPRECATION")
        val taken = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, href)
        // Not taken means the web view would load the page itself, so the request is sent straight
        // to the server. The main looper is then drained, so any dialog or finish the client posts
        // is in place before the caller checks.
        if (!taken) URL(href).readText()
        ShadowLooper.idleMainLooper()
        return taken
    }

    /**
     * Walks the latest dialog's views depth first, collecting the text of each TextView, buttons
     * included since they extend it; a dialog must be showing, as its window is dereferenced with
     * !!.
     */
    private fun dialogTexts(view: View = ShadowDialog.getLatestDialog().window!!.decorView): List<String> =
        listOfNotNull((view as? TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { dialogTexts(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun declinedThenBankAppHandOffThenPaidDebt() {
        val first = openPaymentPage("1234567890")
        first.onActivity { activity ->
            val url = shadowOf(activity.binding.webView).lastLoadedUrl
            assertTrue(url, url.endsWith("/pay/1234567890"))
            // The failure page is left to load normally, and the client answers it with a failure
            // dialog. The debt on the server page is still unpaid and the screen stays open.
            assertFalse(follow(activity, "$url/fail"))
            assertTrue(dialogTexts().contains(app.getString(R.string.payment_fail_title)))
            assertTrue(URL(url).readText().contains("Delivery: 450 RUB"))
            assertFalse(activity.isFinishing)

            // A link with a non-web scheme is taken by the client, which hands it to another app
            // for a result and keeps the screen open until that app answers.
            assertTrue(follow(activity, "bankapp://pay?order=1234567890"))
            val bankApp = shadowOf(activity).nextStartedActivityForResult
            assertEquals("bankapp://pay?order=1234567890", bankApp.intent.dataString)
            assertFalse("the screen waits for the bank app", activity.isFinishing)
            // Even a cancelled answer from the bank app finishes the screen, and the code it
            // returns is RESULT_OK.
            shadowOf(activity).receiveResult(bankApp.intent, Activity.RESULT_CANCELED, null)
            assertTrue(activity.isFinishing)
        }
        assertEquals(Activity.RESULT_OK, first.result.resultCode)

        val second = openPaymentPage("1234567890")
        // lateinit because the URL is read inside onActivity but checked against the server after
        // the screen has finished.
        lateinit var url: String
        second.onActivity { activity ->
            url = shadowOf(activity.binding.webView).lastLoadedUrl
            // The success page also loads normally; the client answers it with a success dialog
            // whose done button finishes the screen.
            assertFalse(follow(activity, "$url/success"))
            assertTrue(dialogTexts().containsAll(listOf(app.getString(R.string.payment_success_title), app.getString(R.string.payment_done))))
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnDone)!!.performClick()
        }
        assertEquals(Activity.RESULT_OK, second.result.resultCode)
        // After a successful payment the same page reports that nothing is left to pay.
        assertTrue(URL(url).readText().contains("Nothing to pay"))
    }

    companion object {
        /**
         * JvmField exposes the rule as a static field, as JUnit requires for a ClassRule, so one
         * server serves every test in the class.
         */
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
