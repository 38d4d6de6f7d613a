/*
 * Builds the payment view model with its repository, draws OrderPaymentV2Screen and turns the view
 * model's navigate actions into activity launches or app navigator actions. The activity is also
 * the phone entry's output and data source. Typed numbers and chosen countries go to the view
 * model, countries come from a repository built lazily here, and the view state's phone error is
 * pushed into the entry. The payment page runs for a result, and only RESULT_OK closes this screen
 * with RESULT_OK. Each new binding is adopted only once, and the number the view model already
 * knows is written into it after the adapter takes it over.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenBrowserAppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenChromeTabsNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenLoyaltyProgramRulesNavAction
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.EnterPhoneNumberContracts
import com.dorridex.sdek.core.ui.components.atomic.phonenumber.xml.EnterPhoneNumberComposeAdapter
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.location.countries.impl.data.api.CountriesApi
import com.dorridex.sdek.feature.location.countries.impl.repository.CountriesRepositoryImpl
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.SelectCountryActivity
import com.dorridex.sdek.ui.payment.view.PaymentCustomizableWebActivity
import com.dorridex.sdek.v2.modules.orders.payment.v2.data.OrderPaymentV2Api
import com.dorridex.sdek.v2.modules.orders.payment.v2.data.OrderPaymentV2Repository
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2NavigateAction
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.OrderPaymentV2Screen
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.viewmodel.OrderPaymentV2ViewModel
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts the payment of an order's debt ([OrderPaymentV2Screen]) and carries out its navigation:
 * the payment page (a paid order ends this screen with RESULT_OK), the loyalty rules, the coupons'
 * page and the note's link through the app navigator; drives the phone entry's view.
 */
class OrderPaymentV2Activity : BaseV2Activity(), EnterPhoneNumberContracts.Output, EnterPhoneNumberContracts.DataSource {

    /**
     * A getter, so the component is read from the application on each access; the cast requires
     * the application to be SdekApplication.
     */
    private val appComponent get() = (application as SdekApplication).appComponent

    /**
     * Built once per view model, so it survives re-creation. The `!!` throws without the order
     * number extra, which createIntent always sets.
     */
    private val viewModel: OrderPaymentV2ViewModel by viewModels {
        viewModelFactory {
            initializer {
                OrderPaymentV2ViewModel(
                    orderNumber = intent.getStringExtra(KEY_ORDER_NUMBER)!!,
                    repository = OrderPaymentV2Repository(appComponent.retrofit().create(OrderPaymentV2Api::class.java)),
                    errorsHelper = appComponent.errorsHelper,
                    context = applicationContext
                )
            }
        }
    }

    /**
     * Built the first time the phone entry asks for countries, through getCountries below.
     */
    private val countries by lazy {
        CountriesRepositoryImpl(api = appComponent.retrofit().create(CountriesApi::class.java), checkSingleError = appComponent.checkSingleError())
    }

    /**
     * The adapter uses this activity as both output and data source. Nothing runs when the binding
     * is complete, because the known number is written in onPhoneBindingCreated instead.
     */
    private val phoneEntry by lazy {
        EnterPhoneNumberComposeAdapter(this, FilterMode.ORDER, output = this, dataSource = this, onBindingCreateCompleted = {})
    }

    /** The phone entry's binding that [phoneEntry] drives. */
    private var phoneBinding: PhoneValidationViewBinding? = null

    /** The payment page: paid, the order has changed and this screen is done. */
    private val paymentPage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as a cancel or a failed payment, leaves this screen open with no
        // result set.
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * If there is no data or no country extra, nothing changes; a chosen country goes to the phone
     * entry.
     */
    private val countryPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Country>(SelectCountryActivity.EXTRA_COUNTRY)?.let { phoneEntry.onCountryChanged(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The screen reads the view model directly; only the phone's binding comes back to
                // the activity.
                OrderPaymentV2Screen(viewModel = viewModel, onPhoneNumberBindingCreated = ::onPhoneBindingCreated)
            }
        }
        // Each action the view model emits is handled while the activity exists.
        lifecycleScope.launch { viewModel.navigateActions.collect(::navigate) }
        lifecycleScope.launch {
            // Filtered on the error alone, so other state changes, such as a coupon or points,
            // don't push the same error again. For example, an unchanged error message stays as it
            // is after the points are switched, while a change to null is passed on.
            viewModel.screenViewState.distinctUntilChangedBy { it.phone?.errorMessage }.collect { phoneEntry.showError(it.phone?.errorMessage) }
        }
    }

    /**
     * Hands a newly inflated phone entry to [phoneEntry]. The entry hands the same binding again on
     * recomposition: a second helper on it would add its listeners again and put the country back
     * to its start.
     */
    private fun onPhoneBindingCreated(binding: PhoneValidationViewBinding) {
        if (binding === phoneBinding) return
        phoneBinding = binding
        // The entry starts with the country's code: the number known before goes in after.
        val known = viewModel.screenViewState.value.phone?.value
        phoneEntry.onBindingCreated(binding)
        // Nothing is written when the state asks for no phone or knows no value for it.
        known?.let { phoneEntry.onPhoneNumberChanged(it) }
    }

    private fun navigate(action: OrderPaymentV2NavigateAction) {
        // The navigator is taken from the component on each action.
        val navigator = appComponent.appNavigator()
        // An OpenUrl with a null URL does nothing, and any other action kind is only logged.
        when (action) {
            is OrderPaymentV2NavigateAction.OpenPaymentUrl -> paymentPage.launch(
                PaymentCustomizableWebActivity.createIntent(
                    this, action.url, getString(R.string.payment),
                    successIcon = R.drawable.ic_tabler_circle_check, successTitle = R.string.payment_success_title,
                    successDescription = R.string.payment_success_description,
                    failIcon = R.drawable.ic_status_group_state_final_fail, failTitle = R.string.payment_fail_title,
                    failDescription = R.string.payment_fail_description, button = R.string.payment_done
                )
            )
            OrderPaymentV2NavigateAction.OpenLoyaltyProgramRules ->
                navigator.executeAction(this, OpenLoyaltyProgramRulesNavAction(url = null))
            is OrderPaymentV2NavigateAction.OpenWhereGetCoupon -> navigator.executeAction(this, OpenChromeTabsNavAction(url = action.url))
            is OrderPaymentV2NavigateAction.OpenUrl ->
                action.url?.let { navigator.executeAction(this, OpenBrowserAppNavAction(OpenBrowserParams(url = it))) }
            // Finishes without a result of its own, so the caller gets the default
            // RESULT_CANCELED.
            OrderPaymentV2NavigateAction.Exit -> finish()
            else -> Timber.d("payment navigation not handled here: $action")
        }
    }

    override fun onDestroy() {
        // Only the phone entry's adapter is released here; the view model lives on across
        // re-creation.
        phoneEntry.onDestroy()
        super.onDestroy()
    }

    // The phone entry's output and countries.

    override fun onPhoneNumberFieldFocused() = Unit

    /**
     * Every raw change of the number goes to the view model.
     */
    override fun setPhoneNumber(phoneNumber: String) = viewModel.onPhoneNumberChanged(phoneNumber)

    /**
     * The chosen country comes back through countryPicker.
     */
    override fun startCountrySelect(filterMode: FilterMode) = countryPicker.launch(SelectCountryActivity.createIntent(this, filterMode))

    /**
     * The whole Country goes to the view model.
     */
    override fun setCountry(phoneCountry: Country) = viewModel.onPhoneCountryChanged(phoneCountry)

    override fun clearPhoneFieldErrors() = Unit

    /**
     * Countries come from this activity's own repository, not from the view model.
     */
    override fun getCountries(filterMode: FilterMode): Single<List<Country>> = countries.getCountriesFilterMode(filterMode)

    companion object {
        // Shared by createIntent and the view model factory, which reads the order number back.
        private const val KEY_ORDER_NUMBER = "orderNumber"

        /** Opens the payment of order [orderNumber]'s debt. */
        fun createIntent(context: Context, orderNumber: String): Intent =
            Intent(context, OrderPaymentV2Activity::class.java).putExtra(KEY_ORDER_NUMBER, orderNumber)
    }
}
