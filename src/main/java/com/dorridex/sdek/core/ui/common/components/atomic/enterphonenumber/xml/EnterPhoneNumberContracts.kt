/*
 * Declares the phone-number entry component's contracts: a country source filtered by FilterMode
 * and returned as an RxJava Single, plus an input interface and an output interface of callbacks.
 */
package com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml

import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import io.reactivex.rxjava3.core.Single

interface EnterPhoneNumberContracts {
    interface DataSource {
        fun getCountries(filterMode: FilterMode): Single<List<Country>>
    }

    interface Input {
        /**
         * Accepts null, unlike setCountry in Output, which always takes a Country.
         */
        fun onCountryChanged(phoneCountry: Country?)
        fun onPhoneNumberChanged(phone: String)
        fun showError(error: String?)
        fun requestFocus()
        fun onDestroy()
    }

    interface Output {
        fun onPhoneNumberFieldFocused()
        fun setPhoneNumber(phoneNumber: String)
        fun startCountrySelect(filterMode: FilterMode)
        fun setCountry(phoneCountry: Country)
        fun clearPhoneFieldErrors()
    }
}
