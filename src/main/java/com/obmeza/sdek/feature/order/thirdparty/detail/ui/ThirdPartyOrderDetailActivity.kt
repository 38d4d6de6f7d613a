/*
 * Builds its ThirdPartyOrderDetailViewModel by hand from the app component, a TrackingComponent
 * and the tracking number in its intent. It then sets the Compose screen and turns the view
 * model's events into platform actions: finish, a viewing intent, a share chooser or a toast.
 * Other screens reach it through the companion's createIntent. That method stores the tracking
 * number under the same key the factory reads back, so the two must keep that key in step.
 */
package com.obmeza.sdek.feature.order.thirdparty.detail.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import coil.ImageLoader
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.thirdparty.ThirdPartyOrderDetailNavDestination
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.order.thirdparty.R
import com.dorridex.sdek.feature.order.tracking.di.TrackingComponent
import com.obmeza.sdek.feature.order.thirdparty.detail.impl.ThirdPartyOrderApi
import com.obmeza.sdek.feature.order.thirdparty.detail.impl.ThirdPartyOrderRepository
import com.obmeza.sdek.feature.order.thirdparty.detail.ui.compose.ThirdPartyOrderScreen
import com.obmeza.sdek.feature.order.thirdparty.detail.viewmodel.ThirdPartyOrderDetailViewModel
import com.obmeza.sdek.feature.order.thirdparty.detail.viewmodel.ThirdPartyOrderDetailViewModel.Event

/**
 * Hosts [ThirdPartyOrderScreen] for the order of its [ThirdPartyOrderDetailNavDestination], and
 * carries out what the screen asks: leave, share, open a page, show a message.
 */
class ThirdPartyOrderDetailActivity : BaseV2Activity() {

    /**
     * The initializer runs only when this activity has no view model yet. After a rotation the
     * kept instance is returned and the intent is not read again.
     */
    private val viewModel: ThirdPartyOrderDetailViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The cast needs the application object to be a SdekApplication. Its component
                // supplies the shared Retrofit, error checker and errors helper.
                val appComponent = (application as SdekApplication).appComponent
                val retrofit = appComponent.retrofit()
                val trackingComponent = TrackingComponent.get(this@ThirdPartyOrderDetailActivity)
                // The repository gets its own ThirdPartyOrderApi built from the shared Retrofit.
                // Statuses and banners come from the tracking component.
                ThirdPartyOrderDetailViewModel(
                    trackingNumber = intent.getStringExtra(KEY_TRACKING_NUMBER)!!,
                    repository = ThirdPartyOrderRepository(retrofit.create(ThirdPartyOrderApi::class.java), appComponent.checkSingleError()),
                    statusesRepository = trackingComponent.statusesRepository,
                    bannersRepository = trackingComponent.bannersRepository,
                    errorsHelper = appComponent.errorsHelper(),
                    resourcesProvider = ResourcesProvider(applicationContext)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One image loader is made per activity instance and handed down to every picture the
        // screen draws.
        val imageLoaderHolder = ImageLoaderHolder(ImageLoader(this))
        setContent {
            AppTheme { ThirdPartyOrderScreen(viewModel = viewModel, imageLoaderHolder = imageLoaderHolder) }
        }
        // The activity observes as lifecycle owner. An event for which getContentIfNotHandled
        // gives null is dropped, so only events it returns reach onEvent.
        viewModel.event.observe(this) { it.getContentIfNotHandled()?.let(::onEvent) }
    }

    private fun onEvent(event: Event) {
        when (event) {
            // Close ends the activity. OpenUrl hands the parsed Uri to an app that views it. Share
            // offers plain text in a chooser titled with the track title string. Message shows a
            // long toast.
            Event.Close -> finish()
            is Event.OpenUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            is Event.Share -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.text),
                    getString(R.string.thirdpartyorder_detail_track_title)
                )
            )
            is Event.Message -> Toast.makeText(this, event.text, Toast.LENGTH_LONG).show()
        }
    }

    companion object : AppNavDestinationIntentFactory {
        private const val KEY_TRACKING_NUMBER = "trackingNumber"

        /**
         * The destination must be a ThirdPartyOrderDetailNavDestination; the cast throws
         * ClassCastException for any other kind.
         */
        override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent =
            Intent(context, ThirdPartyOrderDetailActivity::class.java)
                .putExtra(KEY_TRACKING_NUMBER, (appNavDestination as ThirdPartyOrderDetailNavDestination).trackingNumber)
    }
}
