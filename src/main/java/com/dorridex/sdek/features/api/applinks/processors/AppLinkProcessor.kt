package com.dorridex.sdek.features.api.applinks.processors

import android.content.Context
import android.content.Intent
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityController

/**
 * Opens the screen for one kind of [AppLink]: subclasses say which links they take, how to
 * open them and which intent shows them.
 */
abstract class AppLinkProcessor(protected val dependencies: Dependencies) {

    /** Services shared by every processor. */
    class Dependencies(
        val appNavigator: AppNavigator,
        val rootActivityController: RootActivityController,
        val authManager: AuthManager,
        val appProperties: AppProperties
    )

    /** True when this processor handles [appLink]. */
    abstract fun matches(appLink: AppLink): Boolean

    /** Intent showing [appLink], or null when the link is not opened through an intent. */
    abstract fun createIntent(context: Context, appLink: AppLink): Intent?

    /** Opens [appLink]; [isInternal] is true when the link comes from inside the app. */
    protected abstract fun doProcessAppLink(context: Context, appLink: AppLink, isInternal: Boolean)

    /** Opens [appLink] if this processor handles it; returns whether it did. */
    fun processAppLink(context: Context, appLink: AppLink, isInternal: Boolean): Boolean {
        if (!matches(appLink)) return false
        doProcessAppLink(context, appLink, isInternal)
        return true
    }

    /** Starts [intent]; a link from outside the app gets its own task. */
    protected fun startIntent(context: Context, intent: Intent, isInternal: Boolean) {
        if (!isInternal) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
