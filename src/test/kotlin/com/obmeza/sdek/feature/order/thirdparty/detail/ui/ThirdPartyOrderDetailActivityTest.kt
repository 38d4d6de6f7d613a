/*
 * Opens a third-party order's screen the way a user would: it stores the tracking number in the
 * "track_orders" preferences, launches RootActivity, taps the order's card and launches the intent
 * the card recorded. The root is closed first, so only the detail's Compose content stays live for
 * the rule. Every scenario is kept in scenarios and closed in tearDown, and started() reads the
 * next intent the detail activity started. The first test covers the tracking content, the share
 * text, the carrier link, collapsing and a positive rating that the server records. The second
 * test removes an order's detail from the server data to force the error screen, then restores it
 * before Retry.
 */
package com.obmeza.sdek.feature.order.thirdparty.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.ui.root.view.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The third-party order's screen, opened from its card in the tracking tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyOrderDetailActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Holds every scenario launched, root included, so tearDown closes them even when a test fails
     * partway.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun tearDown() = scenarios.forEach { it.close() }

    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Starts the app with [number] stored, taps its card and follows to the screen it starts. */
    private fun openFromList(number: String): ActivityScenario<ThirdPartyOrderDetailActivity> {
        // commit() writes synchronously, so the number is stored before the root launches and the
        // tracking tab can list its card.
        app.getSharedPreferences("track_orders", Context.MODE_PRIVATE).edit().putString("stored", number).commit()
        val root = ActivityScenario.launch(RootActivity::class.java).also { scenarios += it }
        waitFor(hasTestTag("ThirdPartyOrder${number}Card"))
        compose.onNodeWithTag("ThirdPartyOrder${number}Card").performClick()
        var started: Intent? = null
        root.onActivity { started = shadowOf(it).nextStartedActivity }
        // Checks that the card leads to ThirdPartyOrderDetailActivity before that intent is
        // launched; component!! fails if the intent is implicit.
        assertEquals(ThirdPartyOrderDetailActivity::class.java.name, started!!.component!!.className)
        // Closing the root leaves the detail's content as the only Compose content the rule can
        // query.
        root.close()
        return ActivityScenario.launch<ThirdPartyOrderDetailActivity>(started).also { scenarios += it }
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next one the
     * detail started; !! fails if nothing was started.
     */
    private fun ActivityScenario<ThirdPartyOrderDetailActivity>.started(): Intent {
        var started: Intent? = null
        onActivity { started = shadowOf(it).nextStartedActivity }
        return started!!
    }

    @Test
    fun showsTheTrackingSharesOpensTheCarrierCollapsesAndSendsAPositiveRating() {
        val detail = openFromList("LP00112233")
        waitFor(hasText("Arrived at the sorting centre"))
        compose.onNodeWithTag("ThirdPartyOrderCountries").assertExists()
        compose.onNodeWithText("0.4 kg").assertExists()
        compose.onNodeWithContentDescription("SHARE").performClick()
        @Suppress("DEPRECATION")
        val shared = detail.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, "LP00112233" in shared && "In transit" in shared && "Moscow" in shared)
        compose.onNodeWithTag("ThirdPartyOrderOpenWeb").performClick()
        assertEquals("http://127.0.0.1/track/LP00112233", detail.started().dataString)
        compose.onNodeWithTag("ThirdPartyOrderCollapseButton").performClick()
        // Collapsing leaves a single-point entry, and the earlier "Accepted" status is no longer
        // shown.
        waitFor(hasTestTag("ThirdPartyOrderPoint_SINGLE"))
        compose.onNodeWithText("Accepted").assertDoesNotExist()

        compose.onNodeWithTag("ThirdPartyOrderRateButtonNegativePositive").performScrollTo().performClick()
        waitFor(hasText("Thirdpartyorder bs title good"))
        compose.onNodeWithTag("ThirdPartyOrderBottomSheetComment").performTextInput("Quick delivery")
        compose.onNodeWithTag("ThirdPartyOrderBottomSheetButton").performClick()
        // Success shows only as a toast, so the wait idles the looper and reads Robolectric's
        // latest toast text.
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() == "Thank you for your rating"
        }
        // last() takes the newest rating, since the class-shared data can already hold earlier
        // entries.
        val rating = server.server.data.getAsJsonArray("thirdPartyRatings").last().asJsonObject
        assertEquals("LP00112233", rating.get("trackingNumber").asString)
        assertEquals(true, rating.get("positive").asBoolean)
        assertEquals("Quick delivery", rating.get("comment").asString)
    }

    @Test
    fun anOrderWhoseTrackingFailsShowsTheErrorAndItsRetryLoadsItAgain() {
        // single() fails unless exactly one order has id tp-1; remove returns the removed detail,
        // which is put back below.
        val order = server.server.data.getAsJsonArray("trackOrders").map { it.asJsonObject }.single { it.get("id").asString == "tp-1" }
        val detail = order.remove("detail")
        openFromList("LP00112233")
        waitFor(hasTestTag("ThirdPartyOrderError"))
        // The detail is restored before Retry, so the reload gets it and shows the tracking again.
        order.add("detail", detail)
        compose.onNodeWithTag("ThirdPartyOrderRetry").performClick()
        waitFor(hasText("Arrived at the sorting centre"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StandInServerRule()
    }
}
