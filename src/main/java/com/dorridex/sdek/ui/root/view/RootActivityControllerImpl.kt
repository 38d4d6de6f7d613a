package com.dorridex.sdek.ui.root.view

import android.content.Context
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.RootActivityParams
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityController

/**
 * [RootActivityController] over [RootActivity], for code that must not name the activity's class.
 */
class RootActivityControllerImpl : RootActivityController {
    override fun openAsNewTask(params: RootActivityParams) = RootActivity.openAsNewTask(params)

    /** Opens [appLink] in [context], which must be the running root activity. */
    override fun openInternalAppLink(context: Context, appLink: AppLink) {
        (context as RootActivity).openInternalRootActivityAppLink(appLink)
    }

    override fun rootActivityClass(): Class<*> = RootActivity::class.java

    override fun contextIsRootActivity(context: Context): Boolean = context is RootActivity
}
