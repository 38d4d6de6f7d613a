/*
 * Fills in the sender and receiver steps of ShippingCreateActivity under Robolectric, with the
 * server of StandInServerRule behind them. The activity opens other screens for the city, office,
 * street and contacts. Most of these are never run: answer checks which screen was asked for and
 * returns a prepared Intent. Where a screen must run, as the contacts and city pickers do, it is
 * built from the started intent and tracked in started, so close destroys it with the rest. Each
 * start builds a fresh activity, which lets one test check what a later shipment remembers.
 */
package com.dorridex.sdek.ui.shipping_create.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.databinding.ShippingPersonStepBinding
import com.dorridex.sdek.feature.location.addresssearch.AddressSearchActivity
import com.dorridex.sdek.feature.location.fromtocityselect.ui.CityFromToSelectActivity
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.ui.shipping_create.step_5.view.delegate.ShippingStep5Delegate
import com.dorridex.sdek.ui.shipping_create.step_6.view.delegate.ShippingStep6Delegate
import com.dorridex.sdek.v2.modules.addressbook.ui.addressbook.AddressBookContactSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.ContactsStandIn
import stubs.server.ContactsStandIn.Companion.addContact

/** Steps 5 (sender) and 6 (receiver) of the create-shipment screen against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShippingCreateActivityTest {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()
    private val moscow = City2(44, "Moscow", 55.7558, 37.6173, "Moscow", Country.RUSSIA)
    private val office = Office("MSK12", "Moscow, Tverskaya st. 12", GeoLocation(55.764, 37.606))

    /**
     * Every controller built during a test, pickers included; JUnit makes a new test instance per
     * test, so the list starts empty each time.
     */
    private val started = ArrayList<ActivityController<*>>()

    private fun start(): ShippingCreateActivity {
        val controller = Robolectric.buildActivity(ShippingCreateActivity::class.java, ShippingCreateActivity.createIntent(app)).setup()
        started += controller
        settleMainLooper()
        return controller.get()
    }

    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    /** Touches the drawable at the end of this field, as a finger does. */
    private fun EditText.touchEnd() {
        // compoundDrawables[2] is the end-side drawable, and x is its centre measured from the
        // right edge. With width 400, paddingRight 16 and a drawable 48 wide, x is 400 - 16 - 24 =
        // 360.
        val x = width - paddingRight - compoundDrawables[2].bounds.width() / 2f
        // A down and an up at the same point make a tap at the icon's position, vertically centred
        // in the field.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, height / 2f, 0)) }
        settleMainLooper()
    }

    /**
     * The casts to the concrete delegates give the tests the step bindings; they throw if the
     * activity holds delegates of another type.
     */
    private val ShippingCreateActivity.sender get() = (step5Delegate as ShippingStep5Delegate).binding
    private val ShippingCreateActivity.receiver get() = (step6Delegate as ShippingStep6Delegate).binding

    /** Answers the picker that the activity started last with [result]. */
    private fun ShippingCreateActivity.answer(pickerClass: String, result: Intent) {
        // nextStartedActivityForResult takes the intent off the shadow's queue, so each answer
        // consumes one started picker.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(pickerClass, started.intent.component!!.className)
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, result)
        settleMainLooper()
    }

    private fun ShippingPersonStepBinding.typePhone(phone: String) {
        enterPhoneNumberViewContainer.requireViewById<EditText>(R.id.phoneEditText).setText(phone)
        settleMainLooper()
    }

    @Test
    fun senderTakesCityOfficeNameAndPhoneThenTheReceiverOpensAndTheContactsAreRemembered() {
        val activity = start()
        val sender = activity.sender
        assertEquals(View.VISIBLE, sender.fullStep.visibility)
        assertEquals(View.GONE, activity.receiver.fullStep.visibility)

        // Without a city the office search asks for the city first.
        sender.chooseOffice.performClick()
        activity.answer(CityFromToSelectActivity::class.java.name, Intent().putExtra(CityFromToSelectActivity.EXTRA_CITY_FROM, moscow))
        assertEquals("Moscow", sender.city.text.toString())
        sender.chooseOffice.performClick()
        activity.answer("com.dorridex.sdek.ui.office.search.view.OfficeSearchActivity", Intent().putExtra("office", office))
        assertEquals(office.address, sender.office.text.toString())
        // Black marks an office accepted for this step; the receiver test shows red for one that
        // is not.
        assertEquals(ContextCompat.getColor(app, R.color.black), sender.office.currentTextColor)

        sender.firstNameEditText.setText("Ivan")
        sender.typePhone("+7900123")
        sender.next.performClick()
        settleMainLooper()
        // The phone number is too short, so next leaves the step open.
        assertEquals(View.VISIBLE, sender.fullStep.visibility)

        sender.typePhone("+79001234567")
        sender.saveOffice.isChecked = true
        sender.savePersonalData.isChecked = true
        sender.next.performClick()
        settleMainLooper()
        assertEquals(View.GONE, sender.fullStep.visibility)
        assertEquals(View.VISIBLE, activity.receiver.fullStep.visibility)
        // The typed number is shown formatted in the summary, followed by the city.
        assertTrue(sender.shortStepSummary.text.startsWith("Ivan, +7 900 123-45-67, Moscow"))

        // The next shipment starts with the remembered sender; unticked there, the contacts are forgotten.
        val next = start().sender
        assertEquals("Ivan", next.firstNameEditText.text.toString())
        next.savePersonalData.isChecked = false
        next.next.performClick()
        settleMainLooper()
        assertEquals(View.GONE, next.fullStep.visibility)
        // saveOffice is still ticked from the first activity, so the city carries over, while the
        // name, unticked in the second, is gone.
        val third = start().sender
        assertEquals("Moscow", third.city.text.toString())
        assertEquals("", third.firstNameEditText.text.toString())
    }

    @Test
    fun receiverOfficeThatDoesNotHandOutIsRedUntilAStreetIsChosenAndTheAddressBookPickFillsTheContact() {
        val activity = start()
        val receiver = activity.receiver
        // The receiver step starts collapsed; tapping its summary opens it.
        receiver.shortStep.root.performClick()
        settleMainLooper()
        assertEquals(View.VISIBLE, receiver.fullStep.visibility)

        receiver.changeOrderParameters.performClick()
        activity.answer(CityFromToSelectActivity::class.java.name, Intent().putExtra(CityFromToSelectActivity.EXTRA_CITY_TO, moscow))
        receiver.chooseOffice.performClick()
        activity.answer("com.dorridex.sdek.ui.office.search.view.OfficeSearchActivity", Intent().putExtra("office", office))
        // Red marks the office as not usable for the receiver until a street address is chosen.
        assertEquals(ContextCompat.getColor(app, R.color.red), receiver.office.currentTextColor)

        // The address-book icon in the last-name field opens the picker, which asks for the contacts first.
        ContactsStandIn.install()
        app.contentResolver.addContact(7, "Anna", "Smirnova", listOf("8 (916) 123-45-67"))
        receiver.lastNameEditText.touchEnd()
        // Robolectric records the started picker without running it, so the picker is built here
        // from that intent.
        val picker = Robolectric.buildActivity(AddressBookContactSelectActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        started += picker
        val asked = shadowOf(picker.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Robolectric only records the permission request, so the grant and the callback are given
        // by hand.
        picker.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settleMainLooper()
        // The picker's content holds a Compose view whose root implements ViewRootForTest. Its
        // merged semantics tree is searched for the contact's row, and that row's click action is
        // run directly, without a compose rule.
        val pickerRoot = (picker.get().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        pickerRoot.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Anna Smirnova" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settleMainLooper()
        // The picker finishes and its pick reaches the receiver: the last name, and a phone
        // reformatted from the contact's number.
        assertTrue(picker.get().isFinishing)
        assertEquals("Smirnova", receiver.lastNameEditText.text.toString())
        assertEquals("+7 916 123-45-67", receiver.enterPhoneNumberViewContainer.requireViewById<EditText>(R.id.phoneEditText).text.toString())
        receiver.next.performClick()
        settleMainLooper()
        // Still open, because the red office blocks the step until a street is chosen.
        assertEquals(View.VISIBLE, receiver.fullStep.visibility)

        receiver.street.performClick()
        activity.answer(AddressSearchActivity::class.java.name, Intent().putExtra(AddressSearchActivity.EXTRA_ADDRESS, "Moscow, Arbat street, 10"))
        assertEquals(ContextCompat.getColor(app, R.color.black), receiver.office.currentTextColor)
        receiver.next.performClick()
        settleMainLooper()
        assertEquals(View.GONE, receiver.fullStep.visibility)
        // With both steps done, the activity shows the done toast.
        assertEquals(app.getString(R.string.shipping_steps_done), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeCityOpensThePickerOnTheCityAlreadyChosen() {
        val activity = start()
        activity.sender.changeOrderParameters.performClick()
        activity.answer(CityFromToSelectActivity::class.java.name, Intent().putExtra(CityFromToSelectActivity.EXTRA_CITY_FROM, moscow))
        activity.sender.changeOrderParameters.performClick()
        // Built from the intent the second click started, so the picker gets whatever extras carry
        // the city chosen before.
        val picker = Robolectric.buildActivity(CityFromToSelectActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        started += picker
        settleMainLooper()
        val pickerRoot = (picker.get().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // The picker shows the city already chosen.
        assertTrue(pickerRoot.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).any { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Moscow" } == true })
    }

    companion object {
        /**
         * One server for every test in the class, exposed as a static field for JUnit.
         */
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
