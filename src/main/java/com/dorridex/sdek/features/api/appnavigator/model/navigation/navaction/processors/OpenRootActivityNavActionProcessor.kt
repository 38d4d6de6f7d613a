/*
 * Carries out an OpenRootActivityNavAction by passing its params to the injected
 * RootActivityController. The controller's openAsNewTask does the actual launch, and the navigator
 * argument is not used.
 */
package com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors

import android.content.Context

import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavActionProcessor
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.OpenRootActivityNavAction
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityController

class OpenRootActivityNavActionProcessor(
    private val rootActivityController: RootActivityController
) : AppNavActionProcessor {

    override fun execute(
        context: Context,
        appNavigator: AppNavigator,
        action: AppNavAction
    ) {
        action as OpenRootActivityNavAction
        // The params from the cast action go to the controller as they are, without being checked
        // or changed here.
        rootActivityController.openAsNewTask(action.params)
    }

}
