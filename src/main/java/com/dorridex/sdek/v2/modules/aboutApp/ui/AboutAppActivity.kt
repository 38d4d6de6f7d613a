/*
 * Shows the about screen in Compose and acts on its UI events: it closes, opens this package's
 * store page, or gives a URL to the app navigator as a browser-tab action.
 */
package com.dorridex.sdek.v2.modules.aboutApp.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenChromeTabsNavAction
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.aboutApp.domain.model.AboutAppUiEvent
import com.dorridex.sdek.v2.modules.aboutApp.ui.compose.AboutAppScreen
import com.dorridex.sdek.v2.modules.aboutApp.viewmodel.AboutAppViewModel

/**
 * Hosts [AboutAppScreen]: web content opens in a browser tab, the update in the store.
 */
class AboutAppActivity : AppCompatActivity() {

    /**
     * Built lazily on first read, and that first read happens inside the setContent composition.
     */
    private val viewModel: AboutAppViewModel by ViewModelLazy(
        AboutAppViewModel::class,
        ViewModelStoreLambda(this),
        ViewModelFactoryLambda(this),
        ViewModelExtrasLambda(null, this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen gets the view model and reports user actions back only through onUiEvent.
        setContent { AppTheme { AboutAppScreen(viewModel = viewModel, onUiEvent = ::onUiEvent) } }
    }

    private fun onUiEvent(event: AboutAppUiEvent) {
        when (event) {
            // Ends the activity without calling setResult.
            AboutAppUiEvent.OnExit -> finish()
            AboutAppUiEvent.OnAppUpdateClick ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    // No app on the device can open the store link.
                }
            is AboutAppUiEvent.OnOpenWebContent ->
                (application as SdekApplication).appComponent.appNavigator().executeAction(this, OpenChromeTabsNavAction(url = event.url))
        }
    }
}
