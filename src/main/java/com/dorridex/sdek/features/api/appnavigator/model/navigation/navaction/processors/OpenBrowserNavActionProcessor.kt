/*
 * Carries out an OpenBrowserAppNavAction by handing its browser params, together with the context,
 * to the injected WebAuthInteractor. How the page is actually opened is left to that interactor's
 * processLink.
 */
package com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors

import android.content.Context

import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavActionProcessor
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenBrowserAppNavAction
import com.dorridex.sdek.features.api.webview.domain.interactor.WebAuthInteractor

class OpenBrowserNavActionProcessor(
    private val webAuthInteractor: WebAuthInteractor
) : AppNavActionProcessor {

    override fun execute(
        context: Context,
        appNavigator: AppNavigator,
        action: AppNavAction
    ) {
        // This cast is a smart cast so that params can be read. Any other AppNavAction type fails
        // here with ClassCastException.
        action as OpenBrowserAppNavAction
        webAuthInteractor.processLink(context, action.params)
    }

}
