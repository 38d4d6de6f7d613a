/*
 * Reaches EditPersonActivity the way a user does, through the order detail's change-recipient
 * action, then runs it against the server held by standIn. One test sends a refused save and
 * checks that each wrong field is marked. It then sends a valid save, and reads the recipient
 * straight from the server's order JSON and the activity's result. The other test backs out and
 * expects a cancelled result.
 */
package com.dorridex.sdek.v2.modules.orders.editperson

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.v2.modules.orders.detail.navigation.CdekOrderDetailIntentFactory
import com.dorridex.sdek.v2.modules.orders.editperson.ui.EditPersonActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.orderDetail

/** The edit of an order's recipient, opened from the order detail, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditPersonActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** Opens the order's detail and taps its recipient's change, as the user does; returns the screen it opens. */
    private fun openFromOrderDetail(): ActivityScenario<EditPersonActivity> {
        val destination = CdekOrderDetailNavDestination(CdekOrderDetailParams("7770001234", OrderDetailEntryPoint.Push))
        val detail = ActivityScenario.launch<Activity>(CdekOrderDetailIntentFactory().createIntent(app, destination))
        // Waits until the detail has loaded and the action is shown.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Change recipient").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Change recipient").performScrollTo().performClick()
        // The tap only records the intent started for a result; the detail is closed before the
        // edit screen is launched itself.
        lateinit var intent: Intent
        detail.onActivity { intent = shadowOf(it).nextStartedActivityForResult.intent }
        detail.close()
        // launchActivityForResult lets the tests read the screen's result code.
        return ActivityScenario.launchActivityForResult<EditPersonActivity>(intent).also {
            // Waits for the form to be filled from the server.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("EditPersonSurname").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun serverRefusalMarksEachWrongFieldThenTheRecipientIsSaved() {
        val edit = openFromOrderDetail()
        compose.onNodeWithTag("EditPersonSurname").assertTextContains("Petrova")
        // A digit in the surname and an empty name, so the server refuses two fields at once.
        compose.onNodeWithTag("EditPersonSurname").performTextReplacement("Petr0va")
        compose.onNodeWithTag("EditPersonName").performTextReplacement("")
        compose.onNodeWithTag("EditPersonSave").performScrollTo().performClick()
        // Waits on one field's error; the other comes from the same answer, so it is asserted
        // right away.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Use letters only").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Fill in the name").assertExists()

        compose.onNodeWithTag("EditPersonSurname").performTextReplacement("Ivanova")
        compose.onNodeWithTag("EditPersonName").performTextReplacement("Maria")
        compose.onNodeWithTag("EditPersonSave").performScrollTo().performClick()
        // The recipient JSON object is read live from the server, so the poll below sees the save
        // once it lands.
        val recipient = standIn.server.orderDetail("7770001234")!!.getAsJsonObject("recipient")
        compose.waitUntil(10_000) { recipient.get("surname").asString == "Ivanova" }
        // The patronymic was not touched and keeps its stored value.
        assertEquals("Ivanova Maria Sergeevna", listOf("surname", "name", "patronymic").joinToString(" ") { recipient.get(it).asString })
        // Lets the activity finish after the save before its result is read.
        compose.waitForIdle()
        assertEquals(Activity.RESULT_OK, edit.result.resultCode)
    }

    @Test
    fun backLeavesTheRecipientUnchanged() {
        val edit = openFromOrderDetail()
        // Back goes through the dispatcher, as the system back would.
        edit.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertEquals(Activity.RESULT_CANCELED, edit.result.resultCode)
    }

    /**
     * One server for the whole class, static as JUnit requires.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }
}
