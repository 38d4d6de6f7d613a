/*
 * Screen where the user picks a departure city, a destination city or both, and then returns them
 * to the caller. createIntent packs the kind and any prefilled cities into extras, and the lazily
 * built view model reads them back. That view model is wired by hand from the application
 * component and drives the Compose screen. When the view model publishes a pick, onCreate turns it
 * into the activity result and finishes.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.data.server.responseparser.HandlePaginationResponse
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind
import com.dorridex.sdek.feature.location.fromtocityselect.impl.CitySearchManagerImpl
import com.dorridex.sdek.feature.location.fromtocityselect.impl.repository.CitySearchRepositoryImpl
import com.dorridex.sdek.feature.location.fromtocityselect.ui.compose.CityFromToSelectScreen
import com.dorridex.sdek.feature.location.fromtocityselect.ui.domain.viewmodel.CityFromToSelectViewModel

/**
 * Hosts [CityFromToSelectScreen]; the picked cities come back as the activity's result
 * ([EXTRA_CITY_FROM], [EXTRA_CITY_TO]).
 */
class CityFromToSelectActivity : ComponentActivity() {

    /**
     * The factory runs only when the provider holds no CityFromToSelectViewModel for this
     * activity, so after a configuration change the same instance and its state are reused and the
     * intent extras are not read again.
     */
    private val viewModel: CityFromToSelectViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast expects the application to be SdekApplication; its component supplies
                // the location API, the single-error checker and the errors helper.
                val appComponent = (application as SdekApplication).appComponent
                val repository = CitySearchRepositoryImpl(
                    api = appComponent.locationApi(),
                    handlePaginationResponse = HandlePaginationResponse(appComponent.checkSingleError()),
                )
                // A missing or wrong-typed kind extra falls back to BOTH, and absent city extras
                // leave the fields empty.
                return CityFromToSelectViewModel(
                    citySearchManager = CitySearchManagerImpl(repository = repository),
                    errorsHelper = appComponent.errorsHelper(),
                    resources = resources,
                    selectKind = intent.getSerializableExtra(EXTRA_KIND) as? CitySelectKind ?: CitySelectKind.BOTH,
                    initialFrom = intent.getParcelableExtra(EXTRA_CITY_FROM),
                    initialTo = intent.getParcelableExtra(EXTRA_CITY_TO),
                ) as T
            }
        })[CityFromToSelectViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme wraps the screen, which reads state from the view model and calls it for every
        // user action.
        setContent { AppTheme { CityFromToSelectScreen(viewModel = viewModel) } }
        // Events for which getContentIfNotHandled returns null are ignored; any other event always
        // finishes the activity, with or without a result.
        viewModel.pickedCities.observe(this) { event ->
            val picked = event.getContentIfNotHandled() ?: return@observe
            // A back press publishes (null, null), so no result is set and the caller gets the
            // default canceled result; a pick with at least one city returns RESULT_OK with both
            // extras, the missing one as null.
            if (picked.first != null || picked.second != null) setResult(
                Activity.RESULT_OK,
                Intent().putExtra(EXTRA_CITY_FROM, picked.first).putExtra(EXTRA_CITY_TO, picked.second)
            )
            finish()
        }
    }

    /**
     * The city keys serve for both input and output: createIntent and the factory use them to
     * prefill, and the result uses them to return the pick.
     */
    companion object {
        const val EXTRA_KIND = "kind"
        const val EXTRA_CITY_FROM = "cityFrom"
        const val EXTRA_CITY_TO = "cityTo"

        /** Opens the picker for the fields of [kind], prefilled with the cities already chosen. */
        fun createIntent(context: Context, kind: CitySelectKind, from: City2? = null, to: City2? = null): Intent =
            Intent(context, CityFromToSelectActivity::class.java)
                .putExtra(EXTRA_KIND, kind)
                .putExtra(EXTRA_CITY_FROM, from)
                .putExtra(EXTRA_CITY_TO, to)
    }
}
