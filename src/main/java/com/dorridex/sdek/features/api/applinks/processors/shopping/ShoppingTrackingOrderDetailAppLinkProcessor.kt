/*
 * Opens a shopping order's tracking detail from an app link, gated on authorization. When
 * authManager reports V2 authorization, createIntent takes the order number and builds an intent
 * to an anonymous TrackingOrderDetailNavDestination subclass, which startIntent launches.
 * Otherwise the tracking root opens with shopping shown, and the order number is not carried over.
 */
package com.dorridex.sdek.features.api.applinks.processors.shopping

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityParamsFactory
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

@StabilityInferred(parameters = 1)
class ShoppingTrackingOrderDetailAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {

    override fun matches(appLink: AppLink): Boolean {
        return appLink is ShoppingAppLink.TrackingOrderDetail
    }

    override fun createIntent(context: Context, appLink: AppLink): Intent {
        // The cast throws ClassCastException for any other link type, so createIntent depends on
        // matches having accepted the link.
        val orderNumber = (appLink as ShoppingAppLink.TrackingOrderDetail).params.orderNumber
        val navDestination = object : TrackingOrderDetailNavDestination(orderNumber = orderNumber) {}
        return dependencies.appNavigator.createIntent(context, navDestination)
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        // Read once, so both branches below see the same authorization state.
        val isAuthorized = dependencies.authManager.isV2Authorized()

        if (isAuthorized) {
            startIntent(context, createIntent(context, appLink), isInternal)
        } else if (!isAuthorized) {
            RootActivityParamsFactory.track(showShopping = true).also {
                dependencies.rootActivityController.openAsNewTask(params = it)
            }
        }
    }
}
