/*
 * Opens an OpenChromeTabsNavAction's URL in a Custom Tab styled with the app's green color. It
 * builds a CustomTabsIntent with a default color scheme and a visible page title, then launches it
 * from the given context. It neither reads nor uses the navigator.
 */
package com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavActionProcessor
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenChromeTabsNavAction
import com.dorridex.sdek.features.api.R

class OpenChromeTabsNavActionProcessor : AppNavActionProcessor {

    override fun execute(
        context: Context,
        appNavigator: AppNavigator,
        action: AppNavAction
    ) {
        action as OpenChromeTabsNavAction
        // The same color resource is resolved for both the toolbar and the system navigation bar.
        // It goes into the default scheme, which the Custom Tab uses when no scheme-specific
        // params are set.
        val builder = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(
                        ContextCompat.getColor(
                            context,
                            R.color.material_green_600
                        )
                    )
                    .setNavigationBarColor(
                        ContextCompat.getColor(
                            context,
                            R.color.material_green_600
                        )
                    )
                    .build()
            )
            .setShowTitle(true)

        val customTabsIntent = builder.build()
        // Uri.parse does not validate the string, so a malformed URL is passed on as given to the
        // browser launch.
        customTabsIntent.launchUrl(context, Uri.parse(action.url))
    }

}
