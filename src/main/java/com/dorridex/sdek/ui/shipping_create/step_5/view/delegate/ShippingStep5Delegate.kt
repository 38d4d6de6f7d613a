/*
 * Builds and drives the step 5 screen of shipping creation, which collects the sender's office,
 * street and phone. The delegate wires clicks on the layout to the presenter. It listens to two
 * fields of the screen model, one for the office colour and one for the phone text. It also acts
 * as both output and data source of an EnterPhoneHelper, so phone-entry events pass back through
 * it to the presenter. initialize must run before setScreenModel delivers phone values, because
 * the helper is created there. setFullStep registers the delegate on the event bus for
 * address-book results, and closeStep undoes that.
 */
package com.dorridex.sdek.ui.shipping_create.step_5.view.delegate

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
import com.dorridex.sdek.databinding.ViewShippingStep5Binding
import com.dorridex.sdek.ui.shipping_create.step.model.IStepScreenModel
import com.dorridex.sdek.ui.shipping_create.step.view.BaseStepDelegate
import com.dorridex.sdek.ui.shipping_create.step_5.model.ShippingStep5ScreenModel
import com.dorridex.sdek.ui.shipping_create.step_5.presentation.IShippingStep5Presenter
import com.dorridex.sdek.utils.binding.BindingObservableUtils
import com.dorridex.sdek.v2.modules.addressbook.domain.model.ContactPhoneSelectedEvent
import com.dorridex.sdek.v2.modules.addressbook.domain.model.ContactType
import com.dorridex.sdek.v2.modules.addressbook.ui.addressbook.AddressBookContactSelectActivity
import io.reactivex.rxjava3.core.Single
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShippingStep5Delegate(
    context: Context,
    presenter: IShippingStep5Presenter
) : BaseStepDelegate<ViewShippingStep5Binding, IShippingStep5Presenter>(context, presenter),
    IShippingStep5Delegate {

    /**
     * Stays null until initialize. Any call routed through it before that does nothing.
     */
    private var enterPhoneNumberHelper: EnterPhoneNumberContracts.Input? = null

    /**
     * Assigned in initialize. hidePhoneValidationError reads it without a guard, so calling that
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneBinding: PhoneValidationViewBinding

    override val layoutId: Int = R.layout.view_shipping_step_5

    /**
     * Fixed step code supplied to the base step delegate.
     */
    override val stepCode: String = SENDER

    override fun shortStep(): View {
        return binding.shortStep.root
    }

    /**
     * The cast fails with ClassCastException unless the step receives a ShippingStep5ScreenModel.
     */
    override fun setScreenModel(screenModel: IStepScreenModel) {
        super.setScreenModel(screenModel)
        (screenModel as ShippingStep5ScreenModel)
            .run {
                subscribeToPvzError(error)
                subscribeToSenderPhoneChanges(phone)
            }
    }

    override fun initialize() {
        binding.next.setOnClickListener { presenter.onEstimateClick() }
        binding.chooseOffice.setOnClickListener { presenter.onSearchOfficeClick() }
        binding.changeOrderParameters.setOnClickListener { presenter.onChangeSourceCityClick() }
        // Inflates the phone view and puts it in place of anything already in the container, so
        // repeated initialisation leaves only one copy.
        phoneBinding = PhoneValidationViewBinding.inflate(LayoutInflater.from(context))
        binding.enterPhoneNumberViewContainer.removeAllViews()
        binding.enterPhoneNumberViewContainer.addView(phoneBinding.root)
        binding.street.setOnClickListener { presenter.onSelectStreetClick() }
        binding.fullViewProgressFrame.progressPanel.show()
        // Passes this delegate in as both output and data source, so the helper's callbacks and
        // country requests come back through the overrides below.
        enterPhoneNumberHelper = EnterPhoneHelper(
            context,
            FilterMode.ORDER,
            this,
            this,
            phoneBinding
        )
    }

    override fun setOffice(office: Office, isVerified: Boolean) {
        presenter.setOffice(office, isVerified)
    }

    override fun setStreet(street: String) {
        presenter.onStreetSelected(street)
    }

    /**
     * An empty office title counts as no error and paints the office text black. Any other title
     * paints it red.
     */
    private fun subscribeToPvzError(hasError: ObservableField<CheckOffice>) {
        subscriptions.add(
            BindingObservableUtils.getFieldObservable(hasError).subscribe { office ->
                if (office.title.isEmpty()) binding.office.setTextColor(context.color(R.color.black))
                else binding.office.setTextColor(context.color(R.color.red))
            }
        )
    }

    /**
     * Null or empty values are skipped, so clearing the model field leaves the phone text
     * unchanged. Stream errors are only printed.
     */
    private fun subscribeToSenderPhoneChanges(senderPhone: ObservableCustomField<String?>) {
        subscriptions.add(
            BindingObservableUtils.getFieldObservable(senderPhone)
                .subscribe({ it: String? ->
                    if (!it.isNullOrEmpty()) {
                        enterPhoneNumberHelper?.onPhoneNumberChanged(it)
                    }
                }, { error: Throwable -> error.printStackTrace() })
        )
    }

    override fun setFullStep() {
        super.setFullStep()
        // Paired with eventBusUnregister in closeStep. Without it, onContactSelectedEvent would
        // never receive address-book results.
        eventBusRegister()
        // Tapping the right drawable of the last-name field opens the address book.
        binding.lastNameEditText.onRightDrawableClicked {
            showAddressBook()
        }
    }

    override fun closeStep() {
        super.closeStep()
        // Releases the helper when the step closes. The field keeps its reference afterwards.
        enterPhoneNumberHelper?.onDestroy()
        eventBusUnregister()
    }

    private fun showAddressBook() {
        // The presenter is told first. If the context is not an IntentStarter, no screen opens,
        // but the presenter has still been notified.
        presenter.onAddressBookContactSelect()
        (context as? IntentStarter)?.let {
            AddressBookContactSelectActivity.start(it, -1, null, ContactType.PHONE)
        }
    }

    /**
     * Delivered on the main thread, only while the delegate is registered between setFullStep and
     * closeStep.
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

    override fun onPhoneNumberFieldFocused() {
        // Focus on the phone field needs no action at this step.
        doNothing()
    }

    override fun getCountries(filterMode: FilterMode): Single<List<Country>> {
        return presenter.getCountries(filterMode)
    }

    /**
     * Updates the country first and then focuses the phone field, so the user can type the number
     * right away.
     */
    override fun onCountrySelected(selectedCountry: Country) {
        enterPhoneNumberHelper?.onCountryChanged(selectedCountry)
        enterPhoneNumberHelper?.requestFocus()
    }

    override fun showPhoneValidationError(errorMessage: String) {
        enterPhoneNumberHelper?.showError(errorMessage)
    }

    override fun hidePhoneValidationError() {
        // Clears the error directly on the input layout rather than through the helper, so this
        // works even when the helper is null.
        phoneBinding.phoneTextInputLayout.error = null
    }

    override fun setCountryFromStep5(country: Country?) {
        enterPhoneNumberHelper?.onCountryChanged(country)
    }

    companion object {
        private const val SENDER = "SENDER"
    }
}
