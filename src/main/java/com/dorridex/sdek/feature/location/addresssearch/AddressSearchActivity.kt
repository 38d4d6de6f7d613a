/*
 * Hosts the address search screen. It builds its view model by hand from the application's
 * component, shows a top bar and the search content in Compose, and returns the confirmed address
 * line as its result. The city comes from the DeliveryAddressSearchNavDestination in the intent,
 * and without one the search runs without a city. Leaving through the back arrow only finishes, so
 * the caller gets the default RESULT_CANCELED.
 */
package com.dorridex.sdek.feature.location.addresssearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navdestination.deliveryaddress.DeliveryAddressSearchNavDestination
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarGreen
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.addresssearch.impl.data.api.AddressSearchApi
import com.dorridex.sdek.feature.location.addresssearch.impl.repository.AddressSearchRepositoryImpl
import com.dorridex.sdek.feature.location.addresssearch.ui.AddressSearchContent
import com.dorridex.sdek.feature.location.addresssearch.ui.viewmodel.AddressSearchViewModel

/**
 * Hosts [AddressSearchContent] for a [DeliveryAddressSearchNavDestination]; the confirmed
 * address line comes back as the activity's result ([EXTRA_ADDRESS]).
 */
class AddressSearchActivity : ComponentActivity() {

    /**
     * The delegate is lazy, so the provider is first built in onCreate, after the application and
     * the intent are available. ViewModelProvider hands back the stored instance after a
     * configuration change, so this factory runs only when no view model is stored yet.
     */
    private val viewModel: AddressSearchViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val appComponent = (application as SdekApplication).appComponent
                // A missing extra gives a null destination and so a null city. The view model then
                // searches without a city and offers no templates.
                val destination = intent.getParcelableExtra<DeliveryAddressSearchNavDestination>(EXTRA_DESTINATION)
                // All cities share one private preferences file, "address_search". Inside it the
                // view model keeps a separate key for each city.
                return AddressSearchViewModel(
                    repository = AddressSearchRepositoryImpl(
                        api = appComponent.retrofit().create(AddressSearchApi::class.java),
                        checkSingleError = appComponent.checkSingleError(),
                    ),
                    city = destination?.city,
                    preferences = getSharedPreferences("address_search", Context.MODE_PRIVATE),
                ) as T
            }
        })[AddressSearchViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Column {
                    CdekTopBarGreen(title = stringResource(R.string.location_address_search_title), onBackClick = ::finish)
                    AddressSearchContent(
                        viewState = viewModel.viewState,
                        templatesViewState = viewModel.templatesViewState,
                        newSearchString = viewModel.newSearchString,
                        onUiEvent = viewModel::onUiEvent,
                    )
                }
            }
        }
        // When getContentIfNotHandled gives null the callback returns without setting anything.
        // Otherwise the address's full searchString is returned under EXTRA_ADDRESS and the screen
        // closes.
        viewModel.confirmed.observe(this) { event ->
            val address = event.getContentIfNotHandled() ?: return@observe
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, address.searchString))
            finish()
        }
    }

    companion object {
        const val EXTRA_DESTINATION = "destination"
        const val EXTRA_ADDRESS = "address"

        /**
         * The destination is stored as an extra under EXTRA_DESTINATION, which is the key the view
         * model factory reads it back from.
         */
        fun createIntent(context: Context, destination: DeliveryAddressSearchNavDestination): Intent =
            Intent(context, AddressSearchActivity::class.java).putExtra(EXTRA_DESTINATION, destination)
    }
}
