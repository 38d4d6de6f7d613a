/*
 * Declares the calls the step 5 view accepts from outside. It is also the output and data source
 * of the phone-entry component. It is tied to IShippingStep5Presenter through the step delegate
 * contract.
 */
package com.dorridex.sdek.ui.shipping_create.step_5.view.delegate

import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.EnterPhoneNumberContracts
import com.dorridex.sdek.ui.shipping_create.step.view.IStepDelegate
import com.dorridex.sdek.ui.shipping_create.step_5.presentation.IShippingStep5Presenter

interface IShippingStep5Delegate :
    IStepDelegate<IShippingStep5Presenter>,
    EnterPhoneNumberContracts.Output,
    EnterPhoneNumberContracts.DataSource {

    fun setOffice(office: Office, isVerified: Boolean)

    fun setStreet(street: String)

    /**
     * Implementations pass the country to the phone field and move focus there.
     */
    fun onCountrySelected(selectedCountry: Country)

    fun showPhoneValidationError(errorMessage: String)

    fun hidePhoneValidationError()

    /**
     * The country may be null and is handed on as is to the phone field.
     */
    fun setCountryFromStep5(country: Country?)

}
