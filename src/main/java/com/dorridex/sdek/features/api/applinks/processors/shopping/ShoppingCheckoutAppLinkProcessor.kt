/*
 * Opens the shopping checkout screen from an app link. Unlike the shared shopping processors, it
 * builds a direct intent to the checkout destination when the context is already the root
 * activity. Otherwise it starts a new root task carrying the Checkout shopping link.
 */
package com.dorridex.sdek.features.api.applinks.processors.shopping

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.shopping.checkout.ShoppingCheckoutNavDestination
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityParamsFactory
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

@StabilityInferred(parameters = 1)
class ShoppingCheckoutAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {

    override fun matches(appLink: AppLink): Boolean {
        return appLink is ShoppingAppLink.Checkout
    }

    /**
     * Never null, unlike its sibling processors. The link's contents are ignored, and a fresh
     * ShoppingCheckoutNavDestination is built on each call.
     */
    override fun createIntent(context: Context, appLink: AppLink): Intent {
        return dependencies.appNavigator.createIntent(context, ShoppingCheckoutNavDestination())
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean): Unit = with(dependencies) {
        if (rootActivityController.contextIsRootActivity(context)) {
            startIntent(context, createIntent(context, appLink), isInternal)
        } else {
            // Outside the root activity, checkout is reached by starting the root activity with
            // Checkout rather than by the intent above.
            rootActivityController.openAsNewTask(
                RootActivityParamsFactory.shopping(ShoppingAppLink.Checkout)
            )
        }
    }
}
