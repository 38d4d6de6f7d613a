/*
 * Binds the step-6 screen to its presenter. initialize wires the click listeners and builds the
 * phone-input helper, and setScreenModel watches the model's office-error and phone fields through
 * Rx subscriptions. Phone input runs in a loop: EnterPhoneHelper reports through this class to the
 * presenter, and results come back into the helper through onCountrySelected,
 * setCountryToCodeStep6 and showPhoneValidationError. The delegate is registered on EventBus from
 * setFullStep until closeStep, which is when address-book picks can arrive.
 */
package com.dorridex.sdek.ui.shipping_create.step_6.view.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ObservableField
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.eventbus.eventBusRegister
import com.dorridex.sdek.core.app.eventbus.eventBusUnregister
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.ui.IntentStarter
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.EnterPhoneNumberContracts
import com.dorridex.sdek.core.ui.components.atomic.phonenumber.xml.EnterPhoneHelper
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding
import com.dorridex.sdek.core.utils.color
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.core.utils.onRightDrawableClicked
import com.dorridex.sdek.core.utils.show
import com.dorridex.sdek.data.common.ObservableCustomField
import com.dorridex.sdek.data.model.CheckOffice
import com.dorridex.sdek.databinding.ViewShippingStep6Binding
import com.dorridex.sdek.ui.shipping_create.step.model.IStepScreenModel
import com.dorridex.sdek.ui.shipping_create.step.view.BaseStepDelegate
import com.dorridex.sdek.ui.shipping_create.step_6.model.ShippingStep6ScreenModel
import com.dorridex.sdek.ui.shipping_create.step_6.presentation.IShippingStep6Presenter
import com.dorridex.sdek.utils.binding.BindingObservableUtils
import com.dorridex.sdek.v2.modules.addressbook.domain.model.ContactPhoneSelectedEvent
import com.dorridex.sdek.v2.modules.addressbook.domain.model.ContactType
import com.dorridex.sdek.v2.modules.addressbook.ui.addressbook.AddressBookContactSelectActivity
import io.reactivex.rxjava3.core.Single
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShippingStep6Delegate(
    context: Context,
    presenter: IShippingStep6Presenter
) : BaseStepDelegate<ViewShippingStep6Binding, IShippingStep6Presenter>(context, presenter),
    IShippingStep6Delegate {

    override val layoutId: Int = R.layout.view_shipping_step_6

    override val stepCode: String = "RECEIVER"

    override fun shortStep(): View = binding.shortStep.root

    /**
     * Inflated in initialize and used by hidePhoneValidationError. Reading it before initialize
     * throws UninitializedPropertyAccessException, since the property is lateinit.
     */
    private lateinit var phoneBinding: PhoneValidationViewBinding

    /**
     * Null until initialize runs, so every call through ?. is skipped until then.
     */
    private var enterPhoneNumberHelper: EnterPhoneNumberContracts.Input? = null

    override fun setScreenModel(screenModel: IStepScreenModel) {
        super.setScreenModel(screenModel)
        // Throws ClassCastException for any other IStepScreenModel, so this step accepts only
        // ShippingStep6ScreenModel.
        val model = screenModel as ShippingStep6ScreenModel
        subscribeToPvzError(model.error)
        // If this runs before initialize, emitted phone values are dropped, because
        // enterPhoneNumberHelper is still null.
        subscribeToReceiverPhoneChanges(model.phone)
    }

    override fun initialize() {
        binding.next.setOnClickListener { presenter.onEstimateClick() }
        binding.chooseOffice.setOnClickListener { presenter.onSearchOfficeClick() }
        binding.changeOrderParameters.setOnClickListener { presenter.onChangeSourceCityClick() }
        phoneBinding = PhoneValidationViewBinding.inflate(LayoutInflater.from(context))
        // Clearing the container first means a repeated initialize replaces the phone view instead
        // of stacking a second copy.
        binding.enterPhoneNumberViewContainer.removeAllViews()
        binding.enterPhoneNumberViewContainer.addView(phoneBinding.root)
        binding.street.setOnClickListener {
            presenter.onSelectStreetClick()
        }

        binding.fullViewProgressFrame.progressPanel.show()

        // This delegate serves as both data source and output, so the helper's country requests
        // and phone callbacks reach the presenter through the overrides below. FilterMode.ORDER is
        // fixed here.
        enterPhoneNumberHelper = EnterPhoneHelper(
            context = context,
            filterMode = FilterMode.ORDER,
            dataSource = this,
            output = this,
            binding = phoneBinding
        )
    }

    override fun setOffice(office: Office, isVerified: Boolean) {
        // Inside run the presenter is the nearest receiver, so setOffice resolves to the
        // presenter's method rather than recursing into this override.
        presenter.run { setOffice(office, isVerified) }
    }

    override fun setStreet(street: String) {
        presenter.onStreetSelected(street)
    }

    private fun subscribeToPvzError(error: ObservableField<CheckOffice>) {
        // Each emitted CheckOffice recolours the office text. Unlike the phone subscription below,
        // no error consumer is passed.
        subscriptions.add(BindingObservableUtils.getFieldObservable(error).subscribe { checkOffice ->
            // A non-empty title marks an office error
            if (checkOffice.title.isEmpty()) {
                // For example, a title of "" gives black, and any other title gives red.
                binding.office.setTextColor(context.color(R.color.black))
            } else {
                binding.office.setTextColor(context.color(R.color.red))
            }
        })
    }

    private fun subscribeToReceiverPhoneChanges(phone: ObservableCustomField<String?>) {
        subscriptions.add(
            BindingObservableUtils.getFieldObservable(phone)
                .subscribe({ newValue ->
                    if (!newValue.isNullOrEmpty()) {
                        enterPhoneNumberHelper?.onPhoneNumberChanged(newValue)
                    }
                }, { it.printStackTrace() })
        )
    }

    override fun setFullStep() {
        super.setFullStep()
        // Registration here pairs with the unregister in closeStep, and onContactSelectedEvent is
        // only delivered between the two.
        eventBusRegister()

        // Tapping the right-side drawable of the last-name field opens the address book.
        binding.lastNameEditText.onRightDrawableClicked {
            showAddressBook()
        }
    }

    override fun closeStep() {
        super.closeStep()
        // Releases the phone helper; only initialize creates one, so calling setFullStep again
        // does not rebuild it.
        enterPhoneNumberHelper?.onDestroy()
        eventBusUnregister()
    }

    private fun showAddressBook() {
        presenter.onAddressBookContactSelect()
        (context as? IntentStarter)?.run {
            AddressBookContactSelectActivity.start(this, -1, null, ContactType.PHONE)
        }
    }

    /**
     * Delivered on the main thread, and only while this delegate is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactSelectedEvent(event: ContactPhoneSelectedEvent) {
        presenter.onAddressBookContactSelected(event.data)
    }

    override fun startCountrySelect(filterMode: FilterMode) {
        presenter.startCountrySelect(filterMode)
    }

    override fun setCountry(phoneCountry: Country) {
        presenter.setCountry(phoneCountry)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        presenter.setPhoneNumber(phoneNumber)
    }

    override fun clearPhoneFieldErrors() {
        presenter.clearPhoneFieldErrors()
    }

    override fun onPhoneNumberFieldFocused() = doNothing()

    /**
     * Returns the presenter's Single unchanged, leaving subscription timing and threading to the
     * caller.
     */
    override fun getCountries(filterMode: FilterMode): Single<List<Country>> {
        return presenter.getCountries(filterMode)
    }

    override fun onCountrySelected(selectedCountry: Country) {
        enterPhoneNumberHelper?.onCountryChanged(selectedCountry)
        // Unlike setCountryToCodeStep6, this also moves focus to the phone field after changing
        // the country.
        enterPhoneNumberHelper?.requestFocus()
    }

    override fun showPhoneValidationError(errorMessage: String) {
        enterPhoneNumberHelper?.showError(errorMessage)
    }

    override fun hidePhoneValidationError() {
        // Clears the error on the layout directly instead of through the helper. It needs
        // phoneBinding, so it works only after initialize.
        phoneBinding.phoneTextInputLayout.error = null
    }

    override fun setCountryToCodeStep6(country: Country?) {
        // A null country is passed to the helper as is, and focus is not requested.
        enterPhoneNumberHelper?.onCountryChanged(country)
    }
}
