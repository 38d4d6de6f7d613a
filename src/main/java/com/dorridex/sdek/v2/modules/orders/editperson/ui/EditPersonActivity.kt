/*
 * Builds the edit-recipient use case and its repositories inside the view model factory, draws its
 * states with EditPersonScreen, and routes the screen's events, back presses and phone entry into
 * the use case's input. The phone number is entered in an inflated view, driven by one lazily
 * created EnterPhoneNumberComposeAdapter. That adapter sends the typed number and the chosen
 * country to the use case and asks the use case for its country list. The view model's exits end
 * the activity with RESULT_OK or RESULT_CANCELED, and its messages appear as long toasts. The
 * adapter is destroyed together with the activity.
 */
package com.dorridex.sdek.v2.modules.orders.editperson.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.editreceiver.EditPersonParams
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
import com.dorridex.sdek.feature.order.cdek.analytics.OrdersAnalytics
import com.dorridex.sdek.v2.modules.orders.editperson.data.EditPersonApi
import com.dorridex.sdek.v2.modules.orders.editperson.data.EditPersonRepositoryImpl
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.EditPersonEvent
import com.dorridex.sdek.v2.modules.orders.editperson.domain.usecase.EditPersonUseCaseImpl
import com.dorridex.sdek.v2.modules.orders.editperson.ui.compose.EditPersonScreen
import com.dorridex.sdek.v2.modules.orders.editperson.ui.model.EditPersonViewState
import com.dorridex.sdek.v2.modules.orders.editperson.ui.viewmodel.EditPersonViewModel
import kotlinx.coroutines.launch

/**
 * Hosts the edit of an order's recipient ([EditPersonParams]): the use case's screen, its phone
 * entry and country picker. It ends with RESULT_OK once the recipient was saved.
 */
class EditPersonActivity : BaseV2Activity() {

    /**
     * The view model survives configuration changes, so the use case and its repositories are
     * built once per view model here, not once per activity instance.
     */
    private val viewModel: EditPersonViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = application as SdekApplication
                val useCase = EditPersonUseCaseImpl(
                    repository = EditPersonRepositoryImpl(app.appComponent.retrofit.create(EditPersonApi::class.java)),
                    countryRepository = CountriesRepositoryImpl(
                        api = app.appComponent.retrofit().create(CountriesApi::class.java),
                        checkSingleError = app.appComponent.checkSingleError(),
                    ),
                    errorsHelper = app.appComponent.errorsHelper,
                    resourcesProvider = ResourcesProvider(applicationContext),
                    ordersAnalytics = OrdersAnalytics(app.appComponent.analyticsCenter)
                )
                // Building the view model subscribes it to the use case's states and calls init
                // with these params and with itself as the output. The `!!` throws if the params
                // extra is missing; createIntent always puts it.
                EditPersonViewModel(useCase, intent.getParcelableExtra(KEY_PARAMS)!!)
            }
        }
    }

    /**
     * Registered while the activity is constructed, because result launchers must be registered
     * before the activity is started. If the picker closes without a choice, it returns no data or
     * no country extra, and nothing changes.
     */
    private val selectCountry: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Country>(SelectCountryActivity.EXTRA_COUNTRY)?.let(phoneAdapter::onCountryChanged)
    }

    /** The phone entry's link to the use case: the typed number and country go to it, its countries come from it. */
    private val phoneAdapter: EnterPhoneNumberComposeAdapter by lazy {
        // Read once, when the adapter is first built; the view model keeps the same use case for
        // its whole life.
        val input = viewModel.useCase.input
        // `lateinit` lets the onBindingCreateCompleted lambda refer to the adapter it is passed
        // into. Reading it before the constructor returns would throw.
        lateinit var adapter: EnterPhoneNumberComposeAdapter
        adapter = EnterPhoneNumberComposeAdapter(
            context = this,
            filterMode = FilterMode.ORDER,
            output = object : EnterPhoneNumberContracts.Output {
                // This screen does nothing on focus or on clearing the field's errors (see also
                // clearPhoneFieldErrors below).
                override fun onPhoneNumberFieldFocused() = Unit
                // Every raw change of the number goes straight to the use case, with no formatting
                // here.
                override fun setPhoneNumber(phoneNumber: String) = input.onPhoneChanged(phoneNumber)
                override fun startCountrySelect(filterMode: FilterMode) {
                    // The chosen country comes back through selectCountry.
                    selectCountry.launch(SelectCountryActivity.createIntent(this@EditPersonActivity, filterMode))
                }
                // Only the country's code reaches the use case, not the Country object.
                override fun setCountry(phoneCountry: Country) = input.setCountryISO(phoneCountry.code)
                override fun clearPhoneFieldErrors() = Unit
            },
            dataSource = object : EnterPhoneNumberContracts.DataSource {
                // The country list is requested from the use case, not from a repository held by
                // this activity.
                override fun getCountries(filterMode: FilterMode) = input.getCountries(filterMode)
            },
            onBindingCreateCompleted = {
                (viewModel.viewState as? EditPersonViewState.ShowData)?.let { adapter.onPhoneNumberChanged(it.phoneNumber) }
            }
        )
        adapter
    }

    /** The phone entry's binding that [phoneAdapter] drives. */
    private var phoneBinding: PhoneValidationViewBinding? = null

    /**
     * Hands a newly inflated phone entry to [phoneAdapter]. The entry hands the same binding again on
     * recomposition (or when the view state it read changes): a second helper on it would add its
     * listeners again and put the country back to its start.
     */
    private fun onPhoneBindingCreated(binding: PhoneValidationViewBinding) {
        // Identity, not equality: the same inflated binding seen again is ignored, while a newly
        // inflated one replaces it and is handed on.
        if (binding === phoneBinding) return
        phoneBinding = binding
        phoneAdapter.onBindingCreated(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // viewState is Compose state, so each new state the use case emits redraws the
                // screen; UI events go straight to the use case's input.
                EditPersonScreen(
                    viewState = viewModel.viewState,
                    onUiEvent = viewModel.useCase.input::onEvent,
                    onPhoneBindingCreated = ::onPhoneBindingCreated
                )
            }
        }
        // Back goes through the use case, as the top bar's back does.
        onBackPressedDispatcher.addCallback(this) { viewModel.useCase.input.onEvent(EditPersonEvent.Back) }
        // Exits wait in the view model's buffered channel. An exit sent while no activity is
        // collecting, for example during re-creation, reaches the next collector, and each exit is
        // received only once.
        lifecycleScope.launch {
            viewModel.exits.collect { saved ->
                setResult(if (saved) RESULT_OK else RESULT_CANCELED)
                // true becomes RESULT_OK and false becomes RESULT_CANCELED, and both close the
                // screen.
                finish()
            }
        }
        lifecycleScope.launch {
            // These are the use case's showError texts, which tell the user that a save failed.
            viewModel.messages.collect { Toast.makeText(this@EditPersonActivity, it, Toast.LENGTH_LONG).show() }
        }
    }

    override fun onDestroy() {
        // Only the adapter is released here; the view model and its use case live on if the
        // activity is being re-created.
        phoneAdapter.onDestroy()
        super.onDestroy()
    }

    /**
     * createIntent casts the destination to EditPersonParams, so any other destination type throws
     * ClassCastException. The params travel as a parcelable extra under KEY_PARAMS and are read
     * back by the view model factory.
     */
    companion object : AppNavDestinationIntentFactory {
        private const val KEY_PARAMS = "params"

        override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent =
            Intent(context, EditPersonActivity::class.java).putExtra(KEY_PARAMS, appNavDestination as EditPersonParams)
    }
}
