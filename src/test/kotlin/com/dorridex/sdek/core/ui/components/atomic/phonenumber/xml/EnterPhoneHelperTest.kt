/*
 * Drives the XML phone-entry helper on a real inflated layout in Robolectric. A single recording
 * object serves as both the helper's output and its country data source. Edits are made on the
 * EditText itself, so the helper's text watching reformats the number, picks the country from its
 * code, clears errors and reports the new text to the output. The helper is built once per test
 * instance, and the looper is settled so that its country list has loaded before any edit.
 */
package com.dorridex.sdek.core.ui.components.atomic.phonenumber.xml

import android.app.Activity
import android.view.LayoutInflater
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.EnterPhoneNumberContracts
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding
import com.dorridex.sdek.settleMainLooper
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The XML phone entry: formatting as typed or pasted, the country read from the number, errors. */
@RunWith(RobolectricTestRunner::class)
class EnterPhoneHelperTest {
    /**
     * Kept as fields so assertions can compare countries by equality with the ones the data source
     * returns.
     */
    private val belarus = Country("BY", "Belarus", "375", 12)
    private val kazakhstan = Country("KZ", "Kazakhstan", "7", 11)

    /** Records what the helper reports. */
    private class Output : EnterPhoneNumberContracts.Output, EnterPhoneNumberContracts.DataSource {
        // The last formatted number the helper reported.
        var phone = ""
        var lastCountry: Country? = null
        var countrySelectMode: FilterMode? = null
        // A running count; tests compare it before and after an edit, because earlier edits may
        // also have cleared errors.
        var errorsCleared = 0

        override fun onPhoneNumberFieldFocused() = Unit
        override fun setPhoneNumber(phoneNumber: String) { phone = phoneNumber }
        override fun startCountrySelect(filterMode: FilterMode) { countrySelectMode = filterMode }
        override fun setCountry(phoneCountry: Country) { lastCountry = phoneCountry }
        override fun clearPhoneFieldErrors() { errorsCleared++ }
        // Always answers at once with Russia, Belarus and Kazakhstan, whatever the filter mode.
        override fun getCountries(filterMode: FilterMode) = Single.just(listOf(Country.RUSSIA, Country("BY", "Belarus", "375", 12), Country("KZ", "Kazakhstan", "7", 11)))
    }

    private val output = Output()
    private val binding: PhoneValidationViewBinding
    private val helper: EnterPhoneHelper

    /**
     * The binding is inflated without a parent, and the helper attaches to its views. The looper
     * is then settled so that the country list from getCountries arrives before a test starts
     * typing.
     */
    init {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        binding = PhoneValidationViewBinding.inflate(LayoutInflater.from(activity), null, false)
        // The same object is passed as both output and data source.
        helper = EnterPhoneHelper(activity, FilterMode.ORDER, output, output, binding)
        settleMainLooper()
    }

    /**
     * Re-read on every access, so each assertion sees the text after the latest edit.
     */
    private val field get() = binding.phoneEditText.text.toString()

    @Test
    fun typedNumbersAreFormattedAndAnEditClearsTheError() {
        // With the helper ready, the field holds only the "+7" country code.
        assertEquals("+7", field)
        // A keyboard types at the cursor, which stands after the country code.
        binding.phoneEditText.text!!.insert(binding.phoneEditText.selectionStart, "9")
        "001234567".forEach { binding.phoneEditText.append(it.toString()) }
        assertEquals("+7 900 123-45-67", field)
        assertEquals("+7 900 123-45-67", output.phone)

        // The error is set on the input layout, not on the EditText.
        helper.showError("Enter the whole phone number")
        assertEquals("Enter the whole phone number", binding.phoneTextInputLayout.error)
        val cleared = output.errorsCleared
        // Removing the last digit is an edit, which must clear the shown error and report the
        // clearing once.
        binding.phoneEditText.text!!.delete(field.length - 1, field.length)
        assertEquals("+7 900 123-45-6", field)
        assertNull(binding.phoneTextInputLayout.error)
        assertEquals(cleared + 1, output.errorsCleared)

        // The country field opens country selection with the filter mode the helper was built
        // with.
        binding.countryTextInputEditText.performClick()
        assertEquals(FilterMode.ORDER, output.countrySelectMode)
    }

    @Test
    fun aPastedNumberGetsTheCountryCodeTheCountryFollowsTheNumberAndKazakhstanKeepsItsSharedCode() {
        // Ten digits set without a code are expected to get the +7 prefix and the grouped format.
        binding.phoneEditText.setText("9161234567")
        assertEquals("+7 916 123-45-67", field)
        // The +375 prefix is expected to switch the country to Belarus.
        binding.phoneEditText.setText("+375291234567")
        assertEquals(belarus, output.lastCountry)

        // Choosing a country resets the field to that country's code.
        helper.onCountryChanged(kazakhstan)
        assertEquals(kazakhstan, output.lastCountry)
        assertEquals("+7", field)
        // Kazakhstan shares the 7 code with Russia, so the country chosen before the number was
        // typed must stay Kazakhstan and not fall back to Russia.
        binding.phoneEditText.setText("+77011234567")
        assertEquals(kazakhstan, output.lastCountry)
    }
}
