package com.dorridex.sdek.core.model.app.navigation.navaction

import android.content.Context
import com.dorridex.sdek.core.model.app.navigation.AppNavigator

/**
 * Carries out one kind of [AppNavAction] for the [AppNavigator].
 */
interface AppNavActionProcessor {
    /** Performs [action]; [appNavigator] lets it chain further navigation. */
    fun execute(context: Context, appNavigator: AppNavigator, action: AppNavAction)
}
