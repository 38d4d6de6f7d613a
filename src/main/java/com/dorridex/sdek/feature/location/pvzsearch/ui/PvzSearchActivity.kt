/*
 * Shows the pickup-point search screen and finishes with RESULT_OK, putting the picked Office in
 * the result under OfficeDetailsActivity.EXTRA_OFFICE. onCreate first gets a PickTarget from the
 * activity's view model store and points its callback at this activity. It then gets a
 * PvzSearchViewModel through a factory that wires in the app component's dependencies. The model's
 * onPicked only forwards to PickTarget.onPicked, so a pick made after the activity is recreated
 * reaches the current activity. The user location is read only when the factory builds the model,
 * and only with fine location granted. The Compose content renders the model's two states and
 * sends UI events back to onUiEvent.
 */
package com.dorridex.sdek.feature.location.pvzsearch.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.pvzsearch.ui.compose.PvzSearchScreenContent
import com.dorridex.sdek.feature.location.pvzsearch.ui.viewmodel.PvzSearchViewModel
import com.dorridex.sdek.feature.location.toGeoLocation
import com.dorridex.sdek.ui.office.details.view.OfficeDetailsActivity

/**
 * Hosts the pickup-point search; the picked office is returned under
 * [OfficeDetailsActivity.EXTRA_OFFICE].
 */
class PvzSearchActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes from the same store as the search model, so it lives as long as that model does
        // and is the model's only route back to an activity.
        val pickTarget = ViewModelProvider(this)[PickTarget::class.java]
        // Reassigned on every onCreate; the lambda captures this instance, so setResult and finish
        // act on the activity that is on screen now.
        pickTarget.onPicked = { office ->
            setResult(RESULT_OK, Intent().putExtra(OfficeDetailsActivity.EXTRA_OFFICE, office))
            finish()
        }
        val component = (application as SdekApplication).appComponent
        // Checked on every onCreate, but it is used only when the factory below actually builds
        // the model, so granting the permission later does not give an existing model a location.
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // The provider calls create only when its store holds no PvzSearchViewModel yet. The cast
        // holds because this provider is asked for that class alone.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PvzSearchViewModel(
                api = component.officesApi(),
                resourcesProvider = ResourcesProvider(applicationContext),
                locationHelper = LocationHelper(),
                userLocation = if (granted) component.userLocationManager().lastKnownLocation()?.toGeoLocation() else null,
                preferences = getSharedPreferences("app", MODE_PRIVATE),
                onPicked = { office -> pickTarget.onPicked?.invoke(office) }
            ) as T
        })[PvzSearchViewModel::class.java]
        // The title is a plain Text above the screen content, inside one Column.
        setContent {
            MaterialTheme {
                Surface {
                    Column {
                        Text(text = stringResource(R.string.pvz_search_toolbar_title), modifier = Modifier.padding(16.dp))
                        PvzSearchScreenContent(
                            viewState = viewModel.viewState,
                            templatesViewState = viewModel.templatesViewState,
                            onUiEvent = viewModel::onUiEvent
                        )
                    }
                }
            }
        }
    }

    /** Kept with the view model when the activity is recreated; each new activity points it at itself. */
    class PickTarget : ViewModel() {
        /**
         * Null until onCreate sets it; the model's callback uses ?.invoke, so a pick with no
         * target set does nothing.
         */
        var onPicked: ((Office) -> Unit)? = null
    }
}
