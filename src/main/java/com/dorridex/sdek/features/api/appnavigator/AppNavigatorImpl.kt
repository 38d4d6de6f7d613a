/*
 * Resolves navigation by scanning two ordered lists of class and handler pairs. Actions go to
 * processors, which run them. Destinations go to factories, which only build an Intent.
 * executeAction also passes the processor this navigator. Both methods throw IllegalStateException
 * when no pair matches, so every class that callers use must be registered.
 */
package com.dorridex.sdek.features.api.appnavigator

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavActionProcessor
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory

/**
 * The app's [AppNavigator]: each destination and action goes to the first entry of the registry
 * ([AppNavigationRegistry]) whose class it is an instance of, so subclasses share their parent's
 * screen.
 */
class AppNavigatorImpl(
    private val destinations: List<Pair<Class<out AppNavDestination>, AppNavDestinationIntentFactory>>,
    private val actions: List<Pair<Class<out AppNavAction>, AppNavActionProcessor>>
) : AppNavigator {

    override fun executeAction(context: Context, navAction: AppNavAction) {
        // Because firstOrNull stops at the first match, a subclass's pair must come before its
        // parent's pair in the list. Otherwise the parent's processor always wins.
        val processor = actions.firstOrNull { it.first.isInstance(navAction) }?.second
            ?: throw IllegalStateException("No processor for $navAction")
        processor.execute(context = context, appNavigator = this, action = navAction)
    }

    override fun createIntent(context: Context, navDestination: AppNavDestination): Intent {
        // The returned Intent is not started here; starting it is left to the caller.
        val factory = destinations.firstOrNull { it.first.isInstance(navDestination) }?.second
            ?: throw IllegalStateException("No screen for $navDestination")
        return factory.createIntent(context = context, appNavDestination = navDestination)
    }
}
