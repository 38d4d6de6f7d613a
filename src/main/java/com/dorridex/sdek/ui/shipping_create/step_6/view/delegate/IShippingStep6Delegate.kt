/*
 * Declares the step-6 view delegate, which acts as both the output and the data source of the
 * phone-number input. It also accepts office and street values, phone-country updates, and showing
 * or hiding the phone validation error, so ShippingStep6Delegate sits between the phone helper and
 * the presenter.
 */
package com.dorridex.sdek.ui.shipping_create.step_6.view.delegate

import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.EnterPhoneNumberContracts
import com.dorridex.sdek.ui.shipping_create.step.view.IStepDelegate
import com.dorridex.sdek.ui.shipping_create.step_6.presentation.IShippingStep6Presenter

interface IShippingStep6Delegate : IStepDelegate<IShippingStep6Presenter>,
    EnterPhoneNumberContracts.Output, EnterPhoneNumberContracts.DataSource {
    fun setOffice(office: Office, isVerified: Boolean)

    fun setStreet(street: String)

    fun onCountrySelected(selectedCountry: Country)

    fun showPhoneValidationError(errorMessage: String)

    fun hidePhoneValidationError()

    fun setCountryToCodeStep6(country: Country?)
}
