package com.dorridex.sdek.core.model.app.navigation

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination

/**
 * Single entry point for moving between screens: features name a destination or an action and
 * the app decides which screen or processor serves it.
 */
interface AppNavigator {

    /** Runs [navAction] through the processor registered for it. */
    fun executeAction(context: Context, navAction: AppNavAction)

    /** Builds the intent that opens [navDestination]. */
    fun createIntent(context: Context, navDestination: AppNavDestination): Intent

    /** Runs the action built by [navAction]. */
    fun executeAction(context: Context, navAction: () -> AppNavAction) =
        executeAction(context = context, navAction = navAction())

    /** Builds the intent for the destination built by [navDestination]. */
    fun createIntent(context: Context, navDestination: () -> AppNavDestination): Intent =
        createIntent(context = context, navDestination = navDestination())
}
