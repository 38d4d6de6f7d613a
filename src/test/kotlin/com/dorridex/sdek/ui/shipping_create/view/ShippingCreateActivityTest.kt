package com.dorridex.sdek.ui.shipping_create.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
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
import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import com.dorridex.sdek.v2.modules.addressbook.domain.model.ContactPhoneSelectedEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Steps 5 (sender) and 6 (receiver) of the create-shipment screen against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShippingCreateActivityTest {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()
    private val moscow = City2(44, "Moscow", 55.7558, 37.6173, "Moscow", Country.RUSSIA)
    private val office = Office("MSK12", "Moscow, Tverskaya st. 12", GeoLocation(55.764, 37.606))

    private fun start(): ShippingCreateActivity {
        val activity = Robolectric.buildActivity(ShippingCreateActivity::class.java, ShippingCreateActivity.createIntent(app))
            .setup().get()
        settleMainLooper()
        return activity
    }

    private val ShippingCreateActivity.sender get() = (step5Delegate as ShippingStep5Delegate).binding
    private val ShippingCreateActivity.receiver get() = (step6Delegate as ShippingStep6Delegate).binding

    /** Answers the picker that the activity started last with [result]. */
    private fun ShippingCreateActivity.answer(pickerClass: String, result: Intent) {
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
        assertEquals(ContextCompat.getColor(app, R.color.black), sender.office.currentTextColor)

        sender.firstNameEditText.setText("Ivan")
        sender.typePhone("+7900123")
        sender.next.performClick()
        settleMainLooper()
        assertEquals(View.VISIBLE, sender.fullStep.visibility)

        sender.typePhone("+79001234567")
        sender.savePersonalData.isChecked = true
        sender.next.performClick()
        settleMainLooper()
        assertEquals(View.GONE, sender.fullStep.visibility)
        assertEquals(View.VISIBLE, activity.receiver.fullStep.visibility)
        assertTrue(sender.shortStepSummary.text.startsWith("Ivan, +7 900 123-45-67, Moscow"))

        // The next shipment starts with the remembered sender.
        assertEquals("Ivan", start().sender.firstNameEditText.text.toString())
    }

    @Test
    fun receiverOfficeThatDoesNotHandOutIsRedUntilAStreetIsChosenAndTheAddressBookFillsTheContact() {
        val activity = start()
        val receiver = activity.receiver
        receiver.shortStep.root.performClick()
        settleMainLooper()
        assertEquals(View.VISIBLE, receiver.fullStep.visibility)

        receiver.changeOrderParameters.performClick()
        activity.answer(CityFromToSelectActivity::class.java.name, Intent().putExtra(CityFromToSelectActivity.EXTRA_CITY_TO, moscow))
        receiver.chooseOffice.performClick()
        activity.answer("com.dorridex.sdek.ui.office.search.view.OfficeSearchActivity", Intent().putExtra("office", office))
        assertEquals(ContextCompat.getColor(app, R.color.red), receiver.office.currentTextColor)

        EventBus.getDefault().post(
            ContactPhoneSelectedEvent(
                AddressBookItemData.Phone(7, "Anna Smirnova", null, "Anna", null, "Smirnova", "+79161234567", "+7 916 123-45-67", "Mobile")
            )
        )
        settleMainLooper()
        assertEquals("Smirnova", receiver.lastNameEditText.text.toString())
        receiver.next.performClick()
        settleMainLooper()
        assertEquals(View.VISIBLE, receiver.fullStep.visibility)

        receiver.street.performClick()
        activity.answer(AddressSearchActivity::class.java.name, Intent().putExtra(AddressSearchActivity.EXTRA_ADDRESS, "Moscow, Arbat street, 10"))
        assertEquals(ContextCompat.getColor(app, R.color.black), receiver.office.currentTextColor)
        receiver.next.performClick()
        settleMainLooper()
        assertEquals(View.GONE, receiver.fullStep.visibility)
        assertEquals(app.getString(R.string.shipping_steps_done), ShadowToast.getTextOfLatestToast())
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
