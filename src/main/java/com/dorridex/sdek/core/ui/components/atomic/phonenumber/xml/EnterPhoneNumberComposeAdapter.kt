/*
 * Links Compose to the XML phone field by implementing the Input contract over an
 * EnterPhoneHelper. The helper only exists once onBindingCreated has run, so earlier Input calls
 * do nothing.
 */
package com.dorridex.sdek.core.ui.components.atomic.phonenumber.xml

import android.content.Context
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.EnterPhoneNumberContracts
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding

class EnterPhoneNumberComposeAdapter(
    private val context: Context,
    private val filterMode: FilterMode,
    private val output: EnterPhoneNumberContracts.Output,
    private val dataSource: EnterPhoneNumberContracts.DataSource,
    private val onBindingCreateCompleted: () -> Unit
) : EnterPhoneNumberContracts.Input {

    /**
     * Null until a binding arrives; it is replaced each time onBindingCreated runs.
     */
    private var enterPhoneNumberHelper: EnterPhoneHelper? = null

    /**
     * Building the helper wires the field through its init block. The completion callback runs
     * only after the helper exists, so Input calls made there reach it.
     */
    fun onBindingCreated(binding: PhoneValidationViewBinding, hideErrorLabels: Boolean = false) {
        enterPhoneNumberHelper = EnterPhoneHelper(context, filterMode, output, dataSource, binding)
        onBindingCreateCompleted()
        with(binding) {

            // When error labels are hidden, setting an error on the layouts shows no label.
            if (hideErrorLabels) {
                countryTextInputLayout.isErrorEnabled = false
                phoneTextInputLayout.isErrorEnabled = false
            }
        }
    }

    override fun onDestroy() {
        enterPhoneNumberHelper?.onDestroy()
    }

    override fun onCountryChanged(phoneCountry: Country?) {
        enterPhoneNumberHelper?.onCountryChanged(phoneCountry)
        // After a country is picked, focus and the keyboard go back to the number field.
        enterPhoneNumberHelper?.requestFocus()
    }

    override fun showError(error: String?) {
        enterPhoneNumberHelper?.showError(error)
    }

    override fun onPhoneNumberChanged(phone: String) {
        enterPhoneNumberHelper?.onPhoneNumberChanged(phone)
    }

    override fun requestFocus() {
        enterPhoneNumberHelper?.requestFocus()
    }
}
