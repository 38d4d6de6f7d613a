/*
 * Launches RootActivity directly with ActivityScenario after writing the session token to shared
 * preferences, switches the bottom navigation to the menu tab and waits for a given text. The
 * tests cover a user's header, a guest, a failed load and the debug test entry, all against the
 * server of the class-wide StandInServerRule. Every scenario a test starts goes into one list,
 * which the @After method closes in reverse order.
 */
package com.dorridex.sdek.v2.modules.menu.v3.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.v2.modules.TestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MENU tab from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MenuV3FragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The activities a test started, closed after it so that no Compose content outlives it. */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /**
     * Reversed, so activities started from the root close before the root itself.
     */
    @After
    fun closeScenarios() = scenarios.asReversed().forEach { it.close() }

    /** Starts the app with [token] as the session (none for a guest), opens the menu tab, waits for [text]. */
    private fun openMenu(token: String?, text: String): ActivityScenario<RootActivity> {
        val app = ApplicationProvider.getApplicationContext<SdekApplication>()
        // commit writes synchronously, so RootActivity reads the token on launch; putString with
        // null removes the key, which leaves a guest session.
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("auth_token", token).commit()
        // The scenario is added to the list before onActivity runs, so it is closed even if a
        // later step fails.
        val scenario = ActivityScenario.launch(RootActivity::class.java).also { scenarios += it }.onActivity {
            // Setting the selected item runs the navigation's listener as a user's tap on the menu
            // tab would.
            it.binding.navigationView.selectedItemId = R.id.action_menu
        }
        waitFor(text)
        return scenario
    }

    private fun waitFor(text: String) =
        compose.waitUntil(timeoutMillis = 5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `a user's header shows the identity, phone and loyalty level icon from the server`() {
        openMenu(token = "token-fiz", text = "FIZ-1001")
        compose.onNodeWithText("+79990000001").assertExists()
        compose.onNodeWithText("Log in").assertDoesNotExist()
        // The icon's tag sits on a child node, which shows only in the unmerged tree; it is waited
        // for separately from the header text.
        compose.waitUntil(timeoutMillis = 5_000) {
            compose.onAllNodesWithTag("UserInfoProfileLoyaltyLevelIcon", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun `a guest sees no header and may log in`() {
        openMenu(token = null, text = "Log in")
        // "No data" belongs to the failed-load header, so a guest must not see it.
        compose.onNodeWithText("No data").assertDoesNotExist()
    }

    @Test
    fun `a failed load shows the no-data header and the error row`() {
        // The server knows no user for this token, so the header load fails.
        openMenu(token = "token-unknown", text = "Could not load your data")
        compose.onNodeWithText("No data").assertExists()
    }

    @Test
    fun `the test entry opens the test screen, whose button shows the snackbar card`() {
        // onActivity gives the root activity on the main thread; the click, the shadow's
        // started-intent lookup and the new launch all happen inside it.
        openMenu(token = null, text = "Test screen").onActivity {
            compose.onNodeWithText("Test screen").performClick()
            // nextStartedActivity takes the intent the click started from the shadow's queue.
            val started = shadowOf(it).nextStartedActivity
            assertEquals(TestActivity::class.java.name, started.component?.className)
            // Launched as the system would start it, and added to the list so the test screen is
            // closed too.
            scenarios += ActivityScenario.launch<TestActivity>(started)
        }
        // The waits run after onActivity has returned.
        waitFor("Показать карточку")
        compose.onNodeWithText("Показать карточку").performClick()
        waitFor("Код: 100500")
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
