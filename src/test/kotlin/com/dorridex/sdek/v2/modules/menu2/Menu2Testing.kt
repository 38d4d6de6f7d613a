package com.dorridex.sdek.v2.modules.menu2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.ui.root.view.RootActivity
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app's screens as the user reaches them: the root from the launcher or a link, the
 * activities they start; [close] ends them all, so that no Compose content outlives a test.
 */
class AppScreens(private val compose: ComposeTestRule) {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /** Starts the root with [token] as the session (none for a guest), with [link] if given. */
    fun startRoot(token: String?, link: String? = null): ActivityScenario<RootActivity> {
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("auth_token", token).commit()
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(app.packageName) }
        val scenario = if (intent == null) ActivityScenario.launch(RootActivity::class.java)
        else ActivityScenario.launch<RootActivity>(intent)
        scenarios += scenario
        settleMainLooper()
        return scenario
    }

    /** Opens the menu tab of the root [scenario]. */
    fun openMenu(scenario: ActivityScenario<RootActivity>) {
        scenario.onActivity { it.binding.navigationView.selectedItemId = R.id.action_menu }
        settleMainLooper()
    }

    /** The intent the app started last, after those it started before. */
    fun lastStarted(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull()

    /** The activity the app started last, which must be [type]; it is started as the system would. */
    fun followStarted(type: Class<*>): Intent {
        val started = lastStarted() ?: throw AssertionError("no activity started")
        if (started.component?.className != type.name) throw AssertionError("started $started, not ${type.name}")
        scenarios += ActivityScenario.launch<android.app.Activity>(started)
        settleMainLooper()
        return started
    }

    /** Waits until [text] shows. */
    fun waitFor(text: String) =
        compose.waitUntil(timeoutMillis = 5_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    fun close() {
        scenarios.asReversed().forEach { it.close() }
        scenarios.clear()
    }
}
