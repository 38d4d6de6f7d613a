/*
 * Opens the tracking screen with shopping shown when a track-shopping-orders app link arrives.
 * doProcessAppLink builds the root params once and picks the route from the context. Outside the
 * root activity it starts a new task; inside it, the navigator executes an open-root action. No
 * intent is built, so createIntent returns null.
 */
package com.dorridex.sdek.features.api.applinks.processors.shopping

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.OpenRootActivityNavAction
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityParamsFactory
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

@StabilityInferred(parameters = 1)
class ShoppingTrackOrdersAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies,
) : AppLinkProcessor(dependencies) {

    override fun matches(appLink: AppLink): Boolean {
        return appLink is ShoppingAppLink.TrackShoppingOrders
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean) {
        // The same params serve both branches, so the routes differ only in how the root activity
        // is reached. The link's own contents are not used.
        val rootActivityParams = RootActivityParamsFactory.track(showShopping = true)
        val isContextRootActivity = dependencies.rootActivityController.contextIsRootActivity(context = context)
        // From any other context a new root task is started. From the root activity the navigator
        // runs an open-root action with that context.
        if (!isContextRootActivity) {
            dependencies.rootActivityController.openAsNewTask(params = rootActivityParams)
        } else {
            // The action is wrapped and run through appNavigator rather than
            // rootActivityController, so the current root activity context is used.
            OpenRootActivityNavAction(params = rootActivityParams)
                .let { dependencies.appNavigator.executeAction(context = context, navAction = it) }
        }
    }

    /**
     * Routing happens entirely in doProcessAppLink, so there is no standalone intent for this
     * link.
     */
    override fun createIntent(context: Context, appLink: AppLink): Intent? {
        return null // do nothing
    }

}
