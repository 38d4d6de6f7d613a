/*
 * Declares the actions that step 5 of shipping creation accepts from its view. It joins the base
 * presenter bound to IShippingStep5View, the shared step contract and the phone-entry output
 * callbacks. ShippingStep5Delegate forwards button clicks, address-book picks, office and street
 * choices and phone-entry events to it.
 */
package com.dorridex.sdek.ui.shipping_create.step_5.presentation

import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.mvp.presenter.IBasePresenter
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.EnterPhoneNumberContracts
import com.dorridex.sdek.ui.shipping_create.step.presentation.IStepPresenter
import com.dorridex.sdek.ui.shipping_create.step_5.view.IShippingStep5View
import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import io.reactivex.rxjava3.core.Single

interface IShippingStep5Presenter
    : IBasePresenter<IShippingStep5View>, IStepPresenter, EnterPhoneNumberContracts.Output {

    fun onSearchOfficeClick()

    fun onSelectStreetClick()

    fun onAddressBookContactSelect()

    // The delegate calls this when a ContactPhoneSelectedEvent arrives on the main thread after
    // the address-book screen returns a phone contact.
    fun onAddressBookContactSelected(contact: AddressBookItemData.Phone)

    fun onChangeSourceCityClick()

    fun onSaveOfficeChosen(needSave: Boolean)

    fun onSavePersonalUserDataChosen(needSave: Boolean)

    fun onEstimateClick()

    // The office arrives together with its verification flag, unchanged, through the delegate's
    // setOffice.
    fun setOffice(office: Office, isVerified: Boolean)

    fun onStreetSelected(street: String)

    // The delegate hands this Single straight to the phone-entry helper as its country source.
    fun getCountries(filterMode: FilterMode): Single<List<Country>>
}
