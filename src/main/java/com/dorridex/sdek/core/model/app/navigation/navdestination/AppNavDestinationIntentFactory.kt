package com.dorridex.sdek.core.model.app.navigation.navdestination

import android.content.Context
import android.content.Intent

/**
 * Builds the intent of the screen that shows one kind of [AppNavDestination].
 */
interface AppNavDestinationIntentFactory {
    /** Intent opening [appNavDestination]. */
    fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent
}
