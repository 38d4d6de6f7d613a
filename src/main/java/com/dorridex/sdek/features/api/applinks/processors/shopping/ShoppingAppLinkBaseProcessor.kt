/*
 * Shared routing for shopping app links that open inside the root activity. Subclasses supply
 * matches and may override prepareAppLink. doProcessAppLink prepares the link first, then either
 * passes it to the existing root activity or wraps it in shopping root params and opens a new
 * task.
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
abstract class ShoppingAppLinkBaseProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean): Unit = with(dependencies) {
        // Both branches below use the prepared link, so an override of prepareAppLink changes what
        // either route receives.
        val preparedApplink = prepareAppLink(appLink)
        if (rootActivityController.contextIsRootActivity(context)) {
            rootActivityController.openInternalAppLink(context, preparedApplink)
        } else {
            RootActivityParamsFactory.shopping(preparedApplink).also {
                rootActivityController.openAsNewTask(it)
            }
        }
    }

    protected open fun prepareAppLink(appLink: AppLink): ShoppingAppLink {
        // The cast throws ClassCastException for any link that is not a ShoppingAppLink, so it
        // relies on the subclass's matches accepting only shopping links.
        appLink as ShoppingAppLink
        return appLink
    }

    /**
     * Returns null because shopping links are routed through the root activity, not through a
     * direct intent.
     */
    override fun createIntent(context: Context, appLink: AppLink): Intent? {
        return null
    }
}
