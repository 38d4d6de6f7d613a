/*
 * Holds one side of a shipment and validates it before handing it on. Pickers opened through the
 * view answer into the set and on...Selected methods, which fill the screen model; a new city
 * clears the place, and an office and a street replace each other. An office the search did not
 * verify is checked with the server, and the answer is stored as the model's error.
 * onEstimateClick checks the city, place, name and phone, writes or removes the remembered choices
 * under keys prefixed by stepCode, and then tells the view the step is done; the constructor reads
 * those choices back.
 */
package com.dorridex.sdek.ui.shipping_create.step.presentation

import android.content.Context
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.business.shipping_create.IShippingCreateInteractor
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.model.domain.city.dto.City2Dto
import com.dorridex.sdek.core.model.domain.city.dto.CountryDto
import com.dorridex.sdek.core.model.domain.city.dto.toDomain
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor
import com.dorridex.sdek.core.mvp.presenter.RxBasePresenter
import com.dorridex.sdek.core.mvp.view.IBaseView
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.data.api.OfficeCheckApi
import com.dorridex.sdek.data.model.CheckOffice
import com.dorridex.sdek.feature.location.countries.domain.repository.CountriesRepository
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind
import com.dorridex.sdek.ui.shipping_create.step.model.ShippingPersonScreenModel
import com.dorridex.sdek.ui.shipping_create.step.view.IStepView
import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The sender's and the receiver's step alike: the city, an office (checked with the server) or a
 * street, the person's name and phone (from the phone entry or the address book), and the
 * choices to remember the office and the contacts, which the next shipment starts with.
 */
abstract class ShippingPersonStepPresenter<V, M : ShippingPersonScreenModel>(
    model: M,
    context: Context,
    private val interactor: IShippingCreateInteractor,
    private val countriesRepository: CountriesRepository,
    private val officeCheckApi: OfficeCheckApi,
    private val checkSingleError: CheckSingleError,
) : RxBasePresenter<V, M>(model, context), IStepPresenter where V : IBaseView, V : IStepView {

    /** SENDER or RECEIVER. */
    abstract val stepCode: String

    /** Which field the city picker offers for this step. */
    abstract val citySelectKind: CitySelectKind

    /**
     * Each subclass sends the phone message to its own step's delegate, because the view type
     * differs per step.
     */
    protected abstract fun showPhoneError(view: V, message: String)

    protected abstract fun hidePhoneError(view: V)

    /**
     * One preferences file serves both steps, and key() keeps their entries apart.
     */
    private val preferences = context.getSharedPreferences("shipping_create", Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Holds the running office checks so that they can be cancelled when the last view unbinds.
     */
    private val tasks = CompositeDisposable()

    override val stepScreenModel: M get() = mModel

    /**
     * Runs inside the superclass constructor, before any view binds. It reads stepCode through
     * key(), so subclasses supply stepCode as a getter returning a constant rather than as a
     * property set in their own constructors. It also uses preferences and gson, which are
     * declared above and so are already set.
     */
    init {
        restoreSavedChoices()
    }

    override fun provideInteractor(): IBaseInteractor = interactor

    override fun onUnbindLastView() {
        // clear() disposes the running office check but, unlike dispose(), still lets later checks
        // be added.
        tasks.clear()
        super.onUnbindLastView()
    }

    fun onSearchOfficeClick() {
        // Without a city there is nothing to search in, so the city picker opens instead.
        val city = mModel.selectedCity ?: return onChangeSourceCityClick()
        executeViewCommandNoHistory { it.openOfficeSearch(city) }
    }

    fun onSelectStreetClick() {
        val city = mModel.selectedCity ?: return onChangeSourceCityClick()
        executeViewCommandNoHistory { it.openStreetSearch(city) }
    }

    fun onChangeSourceCityClick() {
        executeViewCommandNoHistory { it.openCitySelect(citySelectKind, mModel.selectedCity) }
    }

    /** The city picker's answer: a new city drops the office and street of the old one. */
    fun onCitySelected(city: City2) {
        // The first city, or a city with a different id, drops the office, the street and the
        // office error; picking the same city again keeps them.
        if (city.id != mModel.selectedCity?.id) clearPlace()
        mModel.selectedCity = city
        mModel.city.set(city.name)
    }

    fun onAddressBookContactSelect() {
        // The picker answers through onAddressBookContactSelected; nothing to prepare.
        doNothing()
    }

    fun onAddressBookContactSelected(contact: AddressBookItemData.Phone) {
        // A contact with no given name falls back to its display name, and a missing family name
        // becomes empty.
        mModel.firstName.set(contact.givenName ?: contact.displayName)
        mModel.lastName.set(contact.familyName.orEmpty())
        mModel.phone.set(contact.phone)
    }

    fun onSaveOfficeChosen(needSave: Boolean) = mModel.saveOffice.set(needSave)

    fun onSavePersonalUserDataChosen(needSave: Boolean) = mModel.savePersonalData.set(needSave)

    /** The step's fields are checked; a complete step is remembered as chosen and handed on. */
    fun onEstimateClick() {
        // The place check and the phone check both run before any return, so one click shows both
        // messages. The phone message is hidden again once the phone passes.
        val place = placeError()
        if (place != null) mModel.error.set(CheckOffice(title = place))
        val phone = phoneError()
        executeViewCommandNoHistory { view -> if (phone != null) showPhoneError(view, phone) else hidePhoneError(view) }
        // Any of the three errors stops the step here, so nothing is saved and the host is not
        // told.
        if (place != null || phone != null || nameError() != null) return
        // Choices are saved only for a complete step, so an incomplete step never overwrites what
        // was remembered.
        saveChoices()
        executeViewCommandNoHistory { it.onStepCompleted(stepCode) }
    }

    /** An office from the search; one that the search did not verify is checked with the server. */
    fun setOffice(office: Office, isVerified: Boolean) {
        // An office replaces any street and clears the previous check result.
        mModel.selectedOffice = office
        mModel.office.set(office.address ?: office.code)
        mModel.street.set("")
        mModel.error.set(CheckOffice())
        if (isVerified) return
        // isLoading stays true until doFinally runs, which happens on success, on error, and when
        // tasks clears the check.
        mModel.isLoading.set(true)
        // The server's CheckOffice becomes the model's error, and a non-empty title there makes
        // placeError block the step. An error goes to doOnError and leaves the cleared error in
        // place.
        tasks.add(
            officeCheckApi.checkOffice(office.code, mModel.selectedCity?.id, stepCode)
                .compose(checkSingleError())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mModel.isLoading.set(false) }
                .subscribe({ mModel.error.set(it) }, { doOnError(it) })
        )
    }

    fun onStreetSelected(street: String) {
        mModel.selectedOffice = null
        mModel.office.set("")
        mModel.street.set(street)
        mModel.error.set(CheckOffice())
    }

    fun getCountries(filterMode: FilterMode): Single<List<Country>> =
        countriesRepository.getCountriesFilterMode(filterMode)

    // The phone entry's output.

    fun onPhoneNumberFieldFocused() = doNothing()

    fun setPhoneNumber(phoneNumber: String) = mModel.phone.set(phoneNumber)

    fun startCountrySelect(filterMode: FilterMode) {
        executeViewCommandNoHistory { it.openCountrySelect(filterMode) }
    }

    fun setCountry(phoneCountry: Country) {
        mModel.phoneCountry = phoneCountry
    }

    fun clearPhoneFieldErrors() {
        executeViewCommandNoHistory { hidePhoneError(it) }
    }

    private fun clearPlace() {
        mModel.selectedOffice = null
        mModel.office.set("")
        mModel.street.set("")
        mModel.error.set(CheckOffice())
    }

    /**
     * Checked in order: the city, then an office or a non-blank street, then the server's office
     * check. An empty title counts as no error.
     */
    private fun placeError(): String? = when {
        mModel.selectedCity == null -> mContext.getString(R.string.shipping_city_not_chosen)
        mModel.selectedOffice == null && mModel.street.get().isNullOrBlank() -> mContext.getString(R.string.shipping_error_place)
        else -> mModel.error.get()?.title?.ifEmpty { null }
    }

    private fun nameError(): String? =
        if (mModel.firstName.get().isNullOrBlank()) mContext.getString(R.string.shipping_error_name) else null

    /** A phone is whole when it has as many digits as its country's numbers. */
    private fun phoneError(): String? {
        // Only digits count. "+7 (912) 345-67-89" gives 11, which passes only when the country's
        // phoneLength is 11; a null phone gives 0.
        val digits = mModel.phone.get().orEmpty().count { it.isDigit() }
        return if (digits != mModel.phoneCountry.phoneLength) mContext.getString(R.string.shipping_error_phone) else null
    }

    private fun saveChoices() {
        val city = mModel.selectedCity
        preferences.edit().apply {
            // Office fields are kept only when a city exists, because restoring starts from the
            // city.
            if (mModel.saveOffice.get() && city != null) {
                putString(key(KEY_CITY), gson.toJson(city.toDto()))
                putString(key(KEY_OFFICE_CODE), mModel.selectedOffice?.code)
                putString(key(KEY_OFFICE), mModel.office.get())
                putString(key(KEY_STREET), mModel.street.get())
            } else listOf(KEY_CITY, KEY_OFFICE_CODE, KEY_OFFICE, KEY_STREET).forEach { remove(key(it)) }
            // Each group is either written or removed on every completed step, so unticking a box
            // forgets what an earlier shipment stored.
            if (mModel.savePersonalData.get()) {
                putString(key(KEY_FIRST_NAME), mModel.firstName.get())
                putString(key(KEY_LAST_NAME), mModel.lastName.get())
                putString(key(KEY_PHONE), mModel.phone.get())
            } else listOf(KEY_FIRST_NAME, KEY_LAST_NAME, KEY_PHONE).forEach { remove(key(it)) }
        }.apply()
    }

    private fun restoreSavedChoices() {
        // The city entry gates the whole place group. onCitySelected runs first because it clears
        // the office and the street, which are set after it.
        preferences.getString(key(KEY_CITY), null)?.let { json ->
            onCitySelected(gson.fromJson(json, City2Dto::class.java).toDomain())
            val officeCode = preferences.getString(key(KEY_OFFICE_CODE), null)
            if (officeCode != null) {
                // The office comes back with GeoLocation.NULL, and its shown text falls back to
                // the code when no title was stored.
                mModel.selectedOffice = Office(officeCode, preferences.getString(key(KEY_OFFICE), null), GeoLocation.NULL)
                mModel.office.set(preferences.getString(key(KEY_OFFICE), null) ?: officeCode)
            }
            mModel.street.set(preferences.getString(key(KEY_STREET), null).orEmpty())
            mModel.saveOffice.set(true)
        }
        // The first name gates the contact group, and the phone may come back null.
        preferences.getString(key(KEY_FIRST_NAME), null)?.let { firstName ->
            mModel.firstName.set(firstName)
            mModel.lastName.set(preferences.getString(key(KEY_LAST_NAME), null).orEmpty())
            mModel.phone.set(preferences.getString(key(KEY_PHONE), null))
            mModel.savePersonalData.set(true)
        }
    }

    /**
     * For the sender step, KEY_PHONE becomes "SENDER_phone".
     */
    private fun key(name: String) = "${stepCode}_$name"

    private fun City2.toDto() = City2Dto(
        id = id,
        name = name,
        latitude = latitude,
        longitude = longitude,
        regionName = regionName,
        country = CountryDto(country.code, country.name, country.phoneCode, country.phoneLength),
    )

    private companion object {
        const val KEY_CITY = "city"
        const val KEY_OFFICE_CODE = "officeCode"
        const val KEY_OFFICE = "office"
        const val KEY_STREET = "street"
        const val KEY_FIRST_NAME = "firstName"
        const val KEY_LAST_NAME = "lastName"
        const val KEY_PHONE = "phone"
    }
}
