/*
 * Hosts the sender and receiver steps in one container and serves as the view for three
 * presenters: the step-order presenter and both step presenters. doInjects builds the presenters,
 * onCreate inflates each step's delegate and binds it to its screen model, and onStart and onStop
 * bind and unbind the step presenters. Pickers that a step asks for start from here, and their
 * results return through onActivityResult to whichever step was last opened. A finished step goes
 * through onStepCompleted to the order presenter, which answers with showOpenStep.
 */
package com.dorridex.sdek.ui.shipping_create.view

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.business.shipping_create.ShippingCreateInteractor
import com.dorridex.sdek.core.common.repository.commonappdata.CommonAppDataRepository
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.mvp.presenter.IBasePresenter
import com.dorridex.sdek.core.ui.IntentStarter
import com.dorridex.sdek.core.utils.toastShort
import com.dorridex.sdek.dagger.common.BrandAppComponent
import com.dorridex.sdek.data.api.OfficeCheckApi
import com.dorridex.sdek.databinding.ActivityShippingCreateBinding
import com.dorridex.sdek.core.model.app.navigation.navdestination.deliveryaddress.DeliveryAddressSearchNavDestination
import com.dorridex.sdek.feature.location.addresssearch.AddressSearchActivity
import com.dorridex.sdek.feature.location.addresssearch.navigation.DeliveryAddressSearchIntentFactory
import com.dorridex.sdek.feature.location.countries.impl.data.api.CountriesApi
import com.dorridex.sdek.feature.location.countries.impl.repository.CountriesRepositoryImpl
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.SelectCountryActivity
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind
import com.dorridex.sdek.feature.location.fromtocityselect.ui.CityFromToSelectActivity
import com.dorridex.sdek.ui.common.view.activity.BaseRxActivity
import com.dorridex.sdek.ui.office.details.view.OfficeDetailsActivity
import com.dorridex.sdek.ui.office.search.view.OfficeSearchActivity
import com.dorridex.sdek.ui.shipping_create.presentation.IShippingCreatePresenter
import com.dorridex.sdek.ui.shipping_create.presentation.ShippingCreatePresenter
import com.dorridex.sdek.ui.shipping_create.step.presentation.ShippingPersonStepPresenter
import com.dorridex.sdek.ui.shipping_create.step.view.BaseStepDelegate
import com.dorridex.sdek.ui.shipping_create.step_5.presentation.ShippingStep5Presenter
import com.dorridex.sdek.ui.shipping_create.step_5.view.IShippingStep5View
import com.dorridex.sdek.ui.shipping_create.step_5.view.delegate.ShippingStep5Delegate
import com.dorridex.sdek.ui.shipping_create.step_6.presentation.ShippingStep6Presenter
import com.dorridex.sdek.ui.shipping_create.step_6.view.IShippingStep6View
import com.dorridex.sdek.ui.shipping_create.step_6.view.delegate.ShippingStep6Delegate

/**
 * The create-shipment screen with the steps the app has: 5, the sender, and 6, the receiver, one
 * open at a time. It opens the pickers a step asks for and hands their answers to the open step.
 */
class ShippingCreateActivity : BaseRxActivity<ActivityShippingCreateBinding>(),
    IShippingCreateView, IShippingStep5View, IShippingStep6View, IntentStarter {

    override val layoutId: Int = R.layout.activity_shipping_create

    private lateinit var presenter: IShippingCreatePresenter
    private lateinit var step5Presenter: ShippingStep5Presenter
    private lateinit var step6Presenter: ShippingStep6Presenter

    /**
     * Created on the first read of steps, which must come after doInjects has set the step
     * presenters; reading the lateinit field any earlier throws.
     */
    override val step5Delegate by lazy { ShippingStep5Delegate(this, step5Presenter) }
    override val step6Delegate by lazy { ShippingStep6Delegate(this, step6Presenter) }

    /**
     * Builds a new list on each read, but the delegates are lazy, so every read holds the same two
     * delegates, sender first.
     */
    private val steps: List<Pair<BaseStepDelegate<*, *>, ShippingPersonStepPresenter<*, *>>>
        get() = listOf(step5Delegate to step5Presenter, step6Delegate to step6Presenter)

    /**
     * Set by showOpenStep; onActivityResult uses it to tell which step a picker's answer belongs
     * to.
     */
    private var openStepCode: String? = null

    override fun doInjects(appComponent: BrandAppComponent) {
        // All three presenters share one interactor, and the two steps also share the countries
        // repository and the office check API.
        val interactor = ShippingCreateInteractor(CommonAppDataRepository(appComponent.authManager()))
        val countries = CountriesRepositoryImpl(
            api = appComponent.retrofit().create(CountriesApi::class.java),
            checkSingleError = appComponent.checkSingleError(),
        )
        val officeCheckApi = appComponent.retrofit().create(OfficeCheckApi::class.java)
        step5Presenter = ShippingStep5Presenter(this, interactor, countries, officeCheckApi, appComponent.checkSingleError())
        step6Presenter = ShippingStep6Presenter(this, interactor, countries, officeCheckApi, appComponent.checkSingleError())
        // Reading steps here creates the delegates, so both step presenters must already be set.
        // The order presenter receives the delegates' codes, sender first.
        presenter = ShippingCreatePresenter(this, interactor, steps.map { it.first.stepCode })
    }

    override fun providePresenter(): IBasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.shipping_create_title)
        // Throws if the layout has no stepsContainer.
        val container = ViewCompat.requireViewById<LinearLayout>(binding.root, R.id.stepsContainer)
        // Each delegate is wired up, placed in the container and then bound to its presenter's
        // screen model. Clicking its summary asks the order presenter to reopen that step.
        steps.forEach { (delegate, stepPresenter) ->
            delegate.initialize()
            container.addView(delegate.rootView())
            delegate.setScreenModel(stepPresenter.stepScreenModel)
            delegate.shortStep().setOnClickListener { presenter.onStepClick(delegate.stepCode) }
        }
    }

    override fun onStart() {
        super.onStart()
        // The step presenters are bound under the same tag that onStop uses to unbind them and
        // onDestroy uses to destroy them.
        steps.forEach { (_, stepPresenter) -> bindStep(stepPresenter) }
    }

    override fun onStop() {
        steps.forEach { (_, stepPresenter) -> unbindStep(stepPresenter) }
        super.onStop()
    }

    override fun onDestroy() {
        // Only when the activity is finishing are the delegates' subscriptions disposed and the
        // step presenters destroyed.
        if (isFinishing) steps.forEach { (delegate, stepPresenter) ->
            delegate.destroy()
            @Suppress("UNCHECKED_CAST")
            (stepPresenter as IBasePresenter<ShippingCreateActivity>).onDestroy(this, STEP_INSTANCE)
        }
        super.onDestroy()
    }

    /**
     * The activity implements both step view interfaces, so it is a valid view for either
     * presenter despite the star-projected type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindStep(stepPresenter: ShippingPersonStepPresenter<*, *>) =
        (stepPresenter as IBasePresenter<ShippingCreateActivity>).bindView(this, STEP_INSTANCE)

    @Suppress("UNCHECKED_CAST")
    private fun unbindStep(stepPresenter: ShippingPersonStepPresenter<*, *>) =
        (stepPresenter as IBasePresenter<ShippingCreateActivity>).unbindView(this, STEP_INSTANCE)

    override fun showOpenStep(stepCode: String?) {
        openStepCode = stepCode
        // The delegate whose code matches goes full, and every other delegate closes.
        steps.forEach { (delegate, _) -> if (delegate.stepCode == stepCode) delegate.setFullStep() else delegate.closeStep() }
    }

    override fun showAllStepsDone() = toastShort(getString(R.string.shipping_steps_done))

    /**
     * A step presenter's completion goes on to the order presenter, which opens the next step or
     * reports that all are done.
     */
    override fun onStepCompleted(stepCode: String) = presenter.onStepCompleted(stepCode)

    override fun openCitySelect(kind: CitySelectKind, city: City2?) {
        // For TO_ONLY the current city is passed as the to city; for any other kind it is passed
        // as the from city.
        val intent = if (kind == CitySelectKind.TO_ONLY) {
            CityFromToSelectActivity.createIntent(this, kind, to = city)
        } else {
            CityFromToSelectActivity.createIntent(this, kind, from = city)
        }
        startActivityForResult(intent, REQUEST_CITY)
    }

    override fun openOfficeSearch(city: City2) {
        // The office search sorts its offices by distance from the city's centre.
        val location = Location("city").apply {
            latitude = city.latitude
            longitude = city.longitude
        }
        OfficeSearchActivity.start(this, REQUEST_OFFICE, location)
    }

    override fun openStreetSearch(city: City2) {
        startActivityForResult(
            DeliveryAddressSearchIntentFactory.createIntent(this, DeliveryAddressSearchNavDestination(city)), REQUEST_STREET
        )
    }

    override fun openCountrySelect(filterMode: FilterMode) {
        startActivityForResult(SelectCountryActivity.createIntent(this, filterMode), REQUEST_COUNTRY)
    }

    override fun createIntent(cls: Class<*>): Intent = Intent(this, cls)

    override fun start(intent: Intent, requestCode: Int, options: Bundle?) {
        // A non-negative request code starts the activity for a result, and a negative one starts
        // it plainly.
        if (requestCode >= 0) startActivityForResult(intent, requestCode, options) else startActivity(intent, options)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or an answer without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return
        // Answers go to the sender's step only while that step is open; otherwise, including when
        // no step is open, they go to the receiver's step.
        val sender = openStepCode == step5Delegate.stepCode
        when (requestCode) {
            REQUEST_CITY -> {
                // The extra that is read also follows the open step: EXTRA_CITY_FROM for the
                // sender and EXTRA_CITY_TO for the receiver. A missing city ends handling here.
                val city = data.getParcelableExtra<City2>(
                    if (sender) CityFromToSelectActivity.EXTRA_CITY_FROM else CityFromToSelectActivity.EXTRA_CITY_TO
                ) ?: return
                (if (sender) step5Presenter else step6Presenter).onCitySelected(city)
            }
            // The office, the street and the country go through the step's delegate, while the
            // city goes straight to the step's presenter.
            REQUEST_OFFICE -> data.getParcelableExtra<Office>(OfficeDetailsActivity.EXTRA_OFFICE)?.let {
                if (sender) step5Delegate.setOffice(it, false) else step6Delegate.setOffice(it, false)
            }
            REQUEST_STREET -> data.getStringExtra(AddressSearchActivity.EXTRA_ADDRESS)?.let {
                if (sender) step5Delegate.setStreet(it) else step6Delegate.setStreet(it)
            }
            REQUEST_COUNTRY -> data.getParcelableExtra<Country>(SelectCountryActivity.EXTRA_COUNTRY)?.let {
                if (sender) step5Delegate.onCountrySelected(it) else step6Delegate.onCountrySelected(it)
            }
        }
    }

    companion object {
        /**
         * The tag under which this activity binds, unbinds and destroys the step presenters.
         */
        private const val STEP_INSTANCE = "shipping_create_steps"
        /**
         * Request codes that tell the pickers' results apart in onActivityResult.
         */
        private const val REQUEST_CITY = 501
        private const val REQUEST_OFFICE = 502
        private const val REQUEST_STREET = 503
        private const val REQUEST_COUNTRY = 504

        /** Opens the create-shipment screen, e.g. for the create-order app link. */
        fun createIntent(context: Context): Intent = Intent(context, ShippingCreateActivity::class.java)
    }
}
