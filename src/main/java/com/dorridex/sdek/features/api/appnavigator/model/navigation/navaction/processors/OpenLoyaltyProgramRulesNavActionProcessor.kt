/*
 * Resolves the loyalty-rules URL from an OpenLoyaltyProgramRulesNavAction, substituting a fixed
 * default when none is usable. It then asks the navigator to execute OpenLoyaltyProgramRulesAction
 * with that URL.
 */
package com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors

import android.content.Context

import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavActionProcessor
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenLoyaltyProgramRulesNavAction

class OpenLoyaltyProgramRulesNavActionProcessor : AppNavActionProcessor {

    override fun execute(
        context: Context,
        appNavigator: AppNavigator,
        action: AppNavAction
    ) {
        action as OpenLoyaltyProgramRulesNavAction
        // For example, a null url or a url of "   " both fall back to the default. A url of
        // "rules" passes through unchanged.
        val url = action.url?.takeIf { it.isNotBlank() } ?: "https://club.cdek.ru/"
        appNavigator.executeAction(context) { OpenLoyaltyProgramRulesAction(url) }
    }

}
