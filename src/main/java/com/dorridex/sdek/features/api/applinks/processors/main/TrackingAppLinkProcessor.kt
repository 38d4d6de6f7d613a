/*
 * Routes a tracking app link to the tracking screen. When the context is already the root
 * activity, the link is handed to it directly; otherwise the root activity is started as a new
 * task with generic tracking params. createIntent returns null, so this link never produces a
 * standalone intent.
 */
package com.dorridex.sdek.features.api.applinks.processors.main

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.TrackingAppLink
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityParamsFactory
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessor

@StabilityInferred(parameters = 1)
class TrackingAppLinkProcessor(
    dependencies: AppLinkProcessor.Dependencies
) : AppLinkProcessor(dependencies) {

    override fun matches(appLink: AppLink): Boolean {
        return appLink is TrackingAppLink
    }

    override fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean): Unit = with(dependencies) {
        if (rootActivityController.contextIsRootActivity(context)) {
            rootActivityController.openInternalAppLink(context, appLink)
        } else {
            // Only the generic tracking params are passed here, not the incoming link.
            RootActivityParamsFactory.track().also {
                rootActivityController.openAsNewTask(it)
            }
        }
    }

    override fun createIntent(context: Context, appLink: AppLink): Intent? {
        return null
    }
}
