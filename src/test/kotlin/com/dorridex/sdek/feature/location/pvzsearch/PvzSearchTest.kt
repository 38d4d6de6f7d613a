/*
 * Drives the pickup-point search screen through Compose against the server of StandInServerRule.
 * The device location is set through Robolectric's shadows, and the activity is then launched for
 * a result. The test reads the instruction text, types a query with no match, and replaces it with
 * one that matches. It checks the codes and distances shown, then picks a point and reads the
 * returned Office. A second launch checks that the picked office now shows in the template cell.
 */
package com.dorridex.sdek.feature.location.pvzsearch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.feature.location.pvzsearch.ui.PvzSearchActivity
import com.dorridex.sdek.ui.office.details.view.OfficeDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pickup-point search against the stand-in: instruction, points with distances, no result, pick, template. */
@RunWith(RobolectricTestRunner::class)
class PvzSearchTest {
    /**
     * An empty compose rule holds no activity of its own; it finds the Compose content of the
     * activities that ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Polls until some node shows exactly this text and fails after 5 s, which covers the delay of
     * the server search.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(timeoutMillis = 5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun pvzSearchListsPointsWithDistancesAndThePickReturnsTheOfficeAndBecomesATemplate() {
        // Location permission, an enabled GPS provider and a last known fix give the screen a
        // position from which to measure the distance to each point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.9365
            longitude = 30.3155
        })
        val scenario = ActivityScenario.launchActivityForResult<PvzSearchActivity>(Intent(app, PvzSearchActivity::class.java))
        // The instruction is shown before anything is typed.
        compose.onNodeWithText("Type an address, an office code or a city").assertExists()

        // A query matching no office shows the no-result text.
        compose.onNodeWithTag("SearchTextField").performTextInput("zzz")
        waitForText("No offices found")
        // Replaces "zzz" entirely. The padded, lower-case query still finds the offices, so the
        // search is not thrown off by surrounding spaces or by case.
        compose.onNodeWithTag("SearchTextField").performTextReplacement(" petersburg ")
        waitForText("Saint Petersburg, Nevsky ave. 5")
        // Matched as a substring, so only the office code and the start of its distance are fixed
        // here.
        compose.onNodeWithText("SPB5 · 6", substring = true).assertExists()
        compose.onNodeWithText("SPB21 · 1.1 km").assertExists()
        // Clicking a point ends the activity with RESULT_OK and puts the picked Office under
        // EXTRA_OFFICE.
        compose.onNodeWithText("Saint Petersburg, Nevsky ave. 5").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals("SPB5", scenario.result.resultData.getParcelableExtra<Office>(OfficeDetailsActivity.EXTRA_OFFICE)!!.code)
        scenario.close()

        // A new launch with `use` closes the scenario afterwards. The office picked above now
        // appears inside the OfficeTemplateCell, so the pick outlived the first activity.
        ActivityScenario.launch<PvzSearchActivity>(Intent(app, PvzSearchActivity::class.java)).use {
            compose.onNode(hasText("Saint Petersburg, Nevsky ave. 5") and hasAnyAncestor(hasTestTag("OfficeTemplateCell"))).assertExists()
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
