/*
 * Drives the ID screen, reached from an app link and from the menu, against the server of the
 * class-wide StandInServerRule, through AppScreens and the form's semantics. The profile helper
 * sets up the FIZ-1001 record in the server data and returns that same JSON object, so a test
 * reads back what the server stored after a send or a save. The request test walks the form in
 * order: the agreement dialog, field errors, the birthday's date picker, the unit-code lookup, a
 * refusal from the server and a successful send. The other tests cover an active ID's edit and the
 * rules page chosen per country.
 */
package com.dorridex.sdek.v2.modules.menu2

import android.app.DatePickerDialog
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.v2.modules.user.v2.cdekidrules.ui.CdekIDRulesActivity
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.IdxActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The ID screen from the ID info link and from the menu, against the stand-in: request, edit, rules. */
@RunWith(RobolectricTestRunner::class)
class IdxActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screens = AppScreens(compose)

    @After
    fun close() = screens.close()

    /** Types [value] into the request form's field tagged [tag]. */
    private fun type(tag: String, value: String) =
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(tag))).performScrollTo().performTextReplacement(value)

    private fun tap(text: String) {
        compose.onNodeWithText(text).performScrollTo().performClick()
        settleMainLooper()
    }

    /** Sends the request form (its button, as a screen reader does: the last message's bar may cover it). */
    private fun send() {
        // Scrolls first, so the button is composed and in view before the action runs.
        compose.onNodeWithTag("send_form_button").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        settleMainLooper()
    }

    /** The stand-in user's ID profile, set to [status] with no passport data yet. */
    private fun profile(status: String) = standIn.server.data.getAsJsonArray("idxProfiles").map { it.asJsonObject }
        .first { it.get("userIdentity").asString == "FIZ-1001" }.apply {
            addProperty("status", status)
            // Blanks the passport and contact fields, so the form starts with nothing filled in.
            listOf("birthday", "email", "passportSeries", "passportNumber", "passportIssueDate", "passportIssueUnitCode", "passportIssuedBy")
                .forEach { addProperty(it, "") }
        }

    @Test
    fun `the ID link's request with its agreement, field errors, date picker, unit lookup, the server's field error, send`() {
        // An INACTIVE status makes the screen show the request form.
        val profile = profile("INACTIVE")
        screens.startRoot(token = "token-fiz", link = "cdek://cdekid")
        screens.followStarted(IdxActivity::class.java)
        screens.waitFor("ID request")
        // The surname comes from the server's profile, so it shows before anything is typed.
        compose.onNodeWithText("Petrov").assertExists()

        // Sending before the agreement is ticked shows the agreement dialog instead of sending.
        tap("Send")
        compose.onNodeWithText("Idx dialog agreement title").assertExists()
        // "Close" is looked for only inside a dialog, so the tap cannot hit a button of that name
        // elsewhere.
        compose.onNode(hasText("Close") and hasAnyAncestor(isDialog())).performClick()
        compose.onNodeWithTag("checkBoxAgreement").performScrollTo().performClick()
        // A birthday in 2020 is under the age limit, which the second send reports.
        type("idx.input.birthday", "01022020")
        tap("Send")
        screens.waitFor("Idx profile fill all")
        compose.onNodeWithText("You must be 14 or older").assertExists()

        // The picker opens on the stored date (8 digits, the mask shows the dots).
        type("idx.input.birthday", "01021990")
        compose.onNode(hasContentDescription("Календарь") and hasAnyAncestor(hasTestTag("idx.input.birthday"))).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so the stored 01021990 (1 February 1990) opens as year
        // 1990, month 1, day 1.
        assertEquals(listOf(1990, 1, 1), picker.datePicker.run { listOf(year, month, dayOfMonth) })
        picker.dismiss()

        type("idx.input.passport_series", "4509")
        type("idx.input.passport_number", "111111")
        type("idx.input.passport_issue_date", "01022015")
        // The unit-code field is the clickable row that holds the label and a clickable child; its
        // action opens a dialog with a text input.
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText("Idx passport department code")) and hasAnyDescendant(hasClickAction()))
            .performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        settleMainLooper()
        // Entering 770001 and confirming makes the screen look the unit up, and the issuing unit's
        // name then shows.
        compose.onNode(hasSetTextAction() and hasText("Idx passport department code")).performTextReplacement("770001")
        compose.onNode(hasText("OK") and hasAnyAncestor(isDialog())).performClick()
        screens.waitFor("Moscow district police department 1")

        // Another user's ID holds this passport: the server's refusal shows under the number.
        send()
        screens.waitFor("Another ID holds this passport")
        // After the refusal the server keeps the profile INACTIVE.
        assertEquals("INACTIVE", profile.get("status").asString)

        // A different passport number is accepted, and the request goes through.
        type("idx.input.passport_number", "123456")
        send()
        screens.waitFor("ID request sent")
        // The server stored the new status together with the unit code and issuer from the lookup.
        assertEquals(listOf("SENT", "770001", "Moscow district police department 1"),
            listOf("status", "passportIssueUnitCode", "passportIssuedBy").map { profile.get(it).asString })
    }

    @Test
    fun `an active ID keeps its name and saves its e-mail`() {
        // An ACTIVE status shows the profile view, where the name fields cannot be edited.
        val profile = profile("ACTIVE")
        screens.startRoot(token = "token-fiz", link = "cdek://cdekid")
        screens.followStarted(IdxActivity::class.java)
        screens.waitFor("Petrov")
        compose.onNodeWithText("ID profile").assertExists()
        compose.onNodeWithText("Petrov").assertIsNotEnabled()
        // The e-mail field is found by its label text.
        compose.onNode(hasSetTextAction() and hasText("Idx email")).performTextReplacement("ivan@example.org")
        tap("Save")
        screens.waitFor("Profile saved")
        // Saving changes only the e-mail; the surname stays as the server had it.
        assertEquals(listOf("ivan@example.org", "Petrov"), listOf("email", "surname").map { profile.get(it).asString })
    }

    @Test
    fun `the menu's ID entry opens the screen, whose rules open the chosen country's page`() {
        // The returned profile is not needed here; the call only resets the record.
        profile("INACTIVE")
        screens.openMenu(screens.startRoot(token = "token-fiz"))
        compose.onNodeWithText("ID profile").performClick()
        screens.followStarted(IdxActivity::class.java)
        screens.waitFor("ID rules")
        tap("ID rules")
        screens.followStarted(CdekIDRulesActivity::class.java)
        // The country entry opens the browser with a VIEW intent for that country's rules page.
        tap("Rules cdek id for kz")
        val browser = screens.lastStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://shipper-kz.example/ru/id_rules", browser.dataString)
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
