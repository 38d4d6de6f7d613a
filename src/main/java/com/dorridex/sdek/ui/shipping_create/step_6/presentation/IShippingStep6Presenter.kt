/*
 * Declares the presenter side of step 6 of shipping creation. It adds the generic step and
 * base-presenter roles to the phone-input callbacks from EnterPhoneNumberContracts.Output, which
 * ShippingStep6Delegate forwards here. It also takes the view's actions: office, street, source
 * city, estimate, saved-data choices and address-book picks.
 */
package com.dorridex.sdek.ui.shipping_create.step_6.presentation

import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.mvp.presenter.IBasePresenter
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.EnterPhoneNumberContracts
import com.dorridex.sdek.ui.shipping_create.step.presentation.IStepPresenter
import com.dorridex.sdek.ui.shipping_create.step_6.view.IShippingStep6View
import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import io.reactivex.rxjava3.core.Single

interface IShippingStep6Presenter : IBasePresenter<IShippingStep6View>, IStepPresenter,
    EnterPhoneNumberContracts.Output {
    fun onSaveOfficeChosen(needSave: Boolean)

    fun onStreetSelected(street: String)

    fun onSelectStreetClick()

    fun onSearchOfficeClick()

    fun onChangeSourceCityClick()

    fun onEstimateClick()

    fun onSavePersonalUserDataChosen(needSave: Boolean)

    /**
     * ShippingStep6Delegate.setOffice passes both arguments straight through to this method.
     */
    fun setOffice(office: Office, isVerified: Boolean)

    fun onAddressBookContactSelect()

    fun onAddressBookContactSelected(contact: AddressBookItemData.Phone)

    fun saveInn(inn: String, contragentCode: String)

    /**
     * The delegate hands this Single back unchanged as its own data-source answer, so the filter
     * mode passes through untouched.
     */
    fun getCountries(filterMode: FilterMode): Single<List<Country>>

}
