/*
 * Runs OrderPaymentV2Activity against the server of the class rule, opened directly by order
 * number or reached from the order detail's pay button. Compose nodes are found by test tag or by
 * string resource. The phone field is a classic EditText, written and read through findViewById
 * followed by settleMainLooper. Scenarios opened through open() or added by a test go into
 * scenarios, and close() shuts them. close() also removes prepaymentState from every order's
 * detail on the server. The file-level helpers at the end wait for text, launch an activity
 * started for a result, and fill the payer's contacts before pressing pay.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.ui.payment.view.PaymentCustomizableWebActivity
import com.dorridex.sdek.v2.modules.orders.detail.navigation.CdekOrderDetailIntentFactory
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.OrderPaymentV2Activity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.orderDetail
import stubs.server.trackOrders

/** Order payment v2 from the order detail's Pay, against the stand-in's prepayment. */
@RunWith(RobolectricTestRunner::class)
class OrderPaymentV2Test {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Used to build intents and to read strings, and its shadow catches activities started from
     * the application.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Scenarios that close() shuts after each test.
     */
    private val scenarios = ArrayList<ActivityScenario<*>>()

    /** Each test starts from the order's payment as the stand-in first serves it. */
    @After
    fun close() {
        scenarios.forEach { it.close() }
        // The ?. skips orders whose entry has no detail object.
        server.server.trackOrders().forEach { it.getAsJsonObject("detail")?.remove("prepaymentState") }
    }

    /**
     * Launches the screen for the number and registers the scenario for closing.
     */
    private fun open(number: String) =
        ActivityScenario.launch<OrderPaymentV2Activity>(OrderPaymentV2Activity.createIntent(app, number)).also { scenarios += it }

    /**
     * Scrolls the node into view before clicking it, so buttons lower on the page can be reached.
     */
    private fun tapTag(tag: String) = compose.onNodeWithTag(tag).performScrollTo().performClick()

    @Test
    fun couponThenPointsInItsPlaceThenThePaymentPage() {
        val detail = ActivityScenario.launch<Activity>(
            CdekOrderDetailIntentFactory().createIntent(app, CdekOrderDetailNavDestination(CdekOrderDetailParams("1234567890", OrderDetailEntryPoint.Push)))
        ).also { scenarios += it }
        compose.waitForText("Delivery: 450 RUB")
        compose.onNodeWithText(app.getString(R.string.payment_pay)).performScrollTo().performClick()
        // The detail starts the payment screen for a result; launchStarted launches it as its own
        // scenario.
        val payment = launchStarted(detail)
        compose.waitForText("Pay 450 RUB")

        compose.onNodeWithText(app.getString(R.string.payment_coupon)).performClick()
        // The code is typed in lower case here; couponStates applies it in upper case.
        compose.onNodeWithTag("TextField-Coupon").performTextReplacement("save10")
        compose.onNodeWithTag("Button-Confirm").performClick()
        compose.waitForText("Discount 10% applied")
        // 10% of 450 is 45, so 450 - 45 = 405.
        compose.onNodeWithText("Pay 405 RUB").assertExists()
        // A second press on Button-Confirm takes the applied coupon into the payment.
        compose.onNodeWithTag("Button-Confirm").performClick()

        // Points and a coupon exclude each other: the switch asks to remove the coupon first.
        tapTag("PayWithPoints-Switch")
        // Confirms removing the coupon so the points can be switched on.
        compose.onNodeWithText("Remove").performClick()
        // The coupon's discount is gone and 120 points come off: 450 - 120 = 330.
        compose.waitForText("Pay 330 RUB")
        compose.onNodeWithText("-120 RUB").assertExists()

        val web = compose.payAs(payment, email = "anna@example.com", phone = "+79001234567", name = "Anna Petrova")
        assertEquals(PaymentCustomizableWebActivity::class.java.name, web.component!!.className)
        // The payment address ends with the order's number.
        assertTrue(web.getStringExtra("KEY_PAYMENT_URL")!!.endsWith("/pay/1234567890"))
    }

    @Test
    fun loyaltyRulesCouponsPageAndNoteLinkGoThroughTheNavigator() {
        open("1234567890")
        compose.waitForText("Pay 450 RUB")
        compose.onNodeWithText("Loyalty program rules").performScrollTo().performClick()
        // Taken from the application's shadow, so the intent is consumed and not launched.
        val rules = shadowOf(app).nextStartedActivity
        // No address comes with the action: the processor's default page opens in a Custom Tab.
        assertEquals("https", rules.data!!.scheme)
        assertTrue("a Custom Tab", rules.hasExtra("android.support.customtabs.extra.SESSION"))

        compose.onNodeWithText("How points work").performScrollTo().performClick()
        val note = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, note.action)
        // The note's link opens as a plain ACTION_VIEW intent.
        assertEquals("https://www.delivery.example/ru/points", note.dataString)

        compose.onNodeWithText(app.getString(R.string.payment_coupon)).performClick()
        // The coupon dialog's help button opens the coupons page in a Custom Tab.
        compose.onNodeWithTag("Button-WhereGetCoupon").performClick()
        val coupons = shadowOf(app).nextStartedActivity
        assertEquals("https://www.delivery.example/ru/coupons", coupons.dataString)
        assertTrue(coupons.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun payerFieldsAreCheckedOncePayWasPressed() {
        val payment = open("1234567890")
        compose.waitForText("Pay 450 RUB")
        // No empty-field error appears before the first press on pay.
        compose.onNodeWithText(app.getString(R.string.value_is_empty)).assertDoesNotExist()

        tapTag("PaymentButton")
        // Lets the classic phone view apply its error before it is read.
        settleMainLooper()
        compose.onNodeWithTag("Email-Error").assertExists()
        compose.onNodeWithTag("Name-Error").assertExists()
        // The phone error is read from its TextInputLayout, since the field is not in Compose.
        payment.onActivity { assertEquals(app.getString(R.string.value_is_empty), phoneError(it)) }

        // From now on each change is checked as it is typed.
        compose.onNodeWithTag("Email-TextField").performScrollTo().performTextReplacement("anna@example")
        // A partial email is flagged as soon as it is typed.
        compose.onNodeWithText(app.getString(R.string.check_entered_value)).assertExists()
        payment.onActivity { it.findViewById<EditText>(R.id.phoneEditText)!!.setText("+7900123") }
        settleMainLooper()
        payment.onActivity {
            assertEquals(app.getString(R.string.check_entered_value), phoneError(it))
            // Peek does not consume the queue, so it only proves nothing was started.
            assertNull("nothing is paid with errors", shadowOf(it).peekNextStartedActivityForResult())
        }

        compose.onNodeWithTag("Email-TextField").performTextReplacement("anna@example.com")
        compose.onNodeWithTag("Name-TextField").performTextReplacement("Anna")
        compose.onNodeWithTag("Email-Error").assertDoesNotExist()
        compose.onNodeWithTag("Name-Error").assertDoesNotExist()
        val web = compose.payAs(payment, email = "anna@example.com", phone = "+79001234567", name = "Anna")
        assertEquals(PaymentCustomizableWebActivity::class.java.name, web.component!!.className)
    }

    @Test
    fun couponStates() {
        open("1234567890")
        compose.waitForText("Pay 450 RUB")
        compose.onNodeWithText(app.getString(R.string.payment_coupon)).performClick()

        // Confirming with an empty field shows the empty-value error.
        compose.onNodeWithTag("Button-Confirm").performClick()
        compose.onNodeWithText(app.getString(R.string.value_is_empty)).assertExists()
        compose.onNodeWithTag("TextField-Coupon").performTextReplacement("NOPE")
        // Typing clears that error at once.
        compose.onNodeWithText(app.getString(R.string.value_is_empty)).assertDoesNotExist()
        compose.onNodeWithTag("Button-Confirm").performClick()
        // The server's answer names the unknown code.
        compose.waitForText("No coupon NOPE")
        compose.onNodeWithTag("TextField-Coupon").performTextReplacement("SUMMER5")
        compose.onNodeWithTag("Button-Confirm").performClick()
        compose.waitForText("The coupon SUMMER5 has expired")
        // An expired coupon leaves the price unchanged.
        compose.onNodeWithText("Pay 450 RUB").assertExists()

        compose.onNodeWithTag("TextField-Coupon").performTextReplacement("SAVE10")
        compose.onNodeWithTag("Button-Confirm").performClick()
        compose.waitForText("Discount 10% applied")
        // The second press takes the coupon into the payment card.
        compose.onNodeWithTag("Button-Confirm").performClick()
        // The tag sits inside a merged node, so it is only found in the unmerged tree.
        compose.onNodeWithTag("Coupon-Value", useUnmergedTree = true).assertExists()
        // While a coupon is applied, points are offered only after removing it.
        compose.onNodeWithText("Remove the coupon to pay with points").assertExists()

        // The card's remove button deletes the coupon at once.
        compose.onAllNodesWithTag("Coupon-RemoveCouponIcon").onFirst().performClick()
        compose.waitForText("Pay 450 RUB")
        // After removal the card shows no coupon value.
        compose.onNodeWithTag("Coupon-Value", useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun loadErrorTakesTheScreenAndRetryLoadsAgain() {
        // This order has no debt, so loading ends in the error screen.
        open("5550001112")
        compose.waitForText("The order has nothing to pay")
        // Adds a main debt to the order on the server, so the retry below loads something payable.
        server.server.orderDetail("5550001112")!!
            .add("orderDebt", JsonObject().apply { add("mainDebt", JsonObject().apply { addProperty("title", "Delivery"); addProperty("amount", "300 RUB") }) })
        compose.onNodeWithText(app.getString(R.string.action_retry)).performClick()
        compose.waitForText("Pay 300 RUB")
        // With a debt the short summary appears.
        compose.onNodeWithTag("SummaryShort").assertExists()
    }

    /**
     * Named server, so the server object itself is reached as server.server.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StandInServerRule()
    }
}

/**
 * Polls for up to 10 seconds for any node containing the text as a substring; waitUntil throws on
 * timeout.
 */
internal fun ComposeTestRule.waitForText(text: String) = waitUntil(10_000) {
    onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
}

/** Launches the activity that [from] started for its result, as the system does. */
internal fun launchStarted(from: ActivityScenario<*>): ActivityScenario<Activity> {
    lateinit var started: Intent
    // Consumes the intent the activity queued; launchActivityForResult lets the caller read the
    // result later.
    from.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
    return ActivityScenario.launchActivityForResult(started)
}

/**
 * Returns null when the field has no error.
 */
private fun phoneError(activity: Activity) =
    activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.phone_text_input_layout)!!.error?.toString()

/** Fills the payer's contacts on the payment v2 screen, presses Pay and answers the page it opens. */
internal fun ComposeTestRule.payAs(payment: ActivityScenario<*>, email: String, phone: String, name: String): Intent {
    onNodeWithTag("Email-TextField").performScrollTo().performTextReplacement(email)
    onNodeWithTag("Name-TextField").performScrollTo().performTextReplacement(name)
    // The phone is set on the EditText directly, since it is not a Compose node.
    payment.onActivity { it.findViewById<EditText>(R.id.phoneEditText)!!.setText(phone) }
    onNodeWithTag("PaymentButton").performScrollTo().performClick()
    // Pay starts the page asynchronously; polling with peek leaves the intent queued.
    waitUntil(10_000) {
        var started = false
        payment.onActivity { started = shadowOf(it).peekNextStartedActivityForResult() != null }
        started
    }
    lateinit var web: Intent
    // Consumes the started intent and returns it to the caller.
    payment.onActivity { web = shadowOf(it).nextStartedActivityForResult.intent }
    return web
}
