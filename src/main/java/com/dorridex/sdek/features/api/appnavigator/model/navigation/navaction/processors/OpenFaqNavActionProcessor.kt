/*
 * Responds to any action it is given by asking the navigator to execute OpenFaqAction.
 */
package com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors

import android.content.Context

import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavActionProcessor

class OpenFaqNavActionProcessor : AppNavActionProcessor {

    override fun execute(
        context: Context,
        appNavigator: AppNavigator,
        action: AppNavAction
    ) {
        // The incoming action is never read, so no cast or payload is needed here.
        appNavigator.executeAction(context) { OpenFaqAction }
    }


}
