/*
 * Drives the about screen under Robolectric: a guest opens it from the root activity's menu tab,
 * the test waits for the version line, then taps the privacy policy and checks the view intent it
 * starts. A second test calls AboutAppViewModel.isNewer directly on version strings. Every
 * launched ActivityScenario goes into scenarios, and closeScenarios closes them after each test.
 * Both tests share the class-level server rule.
 */
package com.dorridex.sdek.v2.modules.aboutApp

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.v2.modules.aboutApp.ui.AboutAppActivity
import com.dorridex.sdek.v2.modules.aboutApp.viewmodel.AboutAppViewModel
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

/** The about screen from the menu, with the newest version that the stand-in knows. */
@RunWith(RobolectricTestRunner::class)
class AboutAppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Holds each launched scenario. The about activity is launched inside the root's onActivity
     * block, so both scenarios must be closed at the end. Closing in reverse closes the about
     * activity before the root that started it.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScenarios() = scenarios.asReversed().forEach { it.close() }

    /**
     * Polls the compose tree for up to 5,000 ms until at least one node shows the text.
     * onAllNodesWithText with fetchSemanticsNodes gives an empty list while the screen is still
     * composing, where onNodeWithText would fail at once.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `the menu opens the about screen, where a newer version is out and the policy opens in a browser tab`() {
        val app = ApplicationProvider.getApplicationContext<SdekApplication>()
        // commit writes synchronously, so the token is gone before the root activity starts and it
        // opens as a guest.
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().remove("auth_token").commit()
        ActivityScenario.launch(RootActivity::class.java).also { scenarios += it }.onActivity {
            // Switching the bottom navigation to the menu tab is what composes the entry text
            // waited for next.
            it.binding.navigationView.selectedItemId = R.id.action_menu
            waitFor("App about")
            compose.onNodeWithText("App about").performClick()
            // Robolectric records the intent rather than starting the activity, so the intent is
            // read from the shadow and launched by hand as its own scenario.
            val started = shadowOf(it).nextStartedActivity
            assertEquals(AboutAppActivity::class.java.name, started.component?.className)
            scenarios += ActivityScenario.launch<AboutAppActivity>(started)
        }
        // The installed 3.1.0 against the stand-in's 3.2.0.
        waitFor("Version 3.1.0: a newer version is out")
        // Runs on the about activity, which is the last scenario added.
        scenarios.last().onActivity { about ->
            compose.onNodeWithText("About app privacy policy").performClick()
            val opened = shadowOf(about).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://www.delivery.example/ru/privacy", opened.dataString)
        }
    }

    @Test
    fun `versions compare by their numbers`() {
        // The parts compare as numbers: as text "3.10" would sort below "3.9.5", but 10 > 9. The
        // second line shows that a shorter version equal on its parts is not newer.
        assertTrue(AboutAppViewModel.isNewer(latest = "3.10", installed = "3.9.5"))
        assertFalse(AboutAppViewModel.isNewer(latest = "3.1", installed = "3.1.0"))
        assertFalse(AboutAppViewModel.isNewer(latest = "2.9", installed = "3.1.0"))
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
