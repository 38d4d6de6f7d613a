/*
 * Contract for starting and recognising the root activity: launching it as a new task, routing
 * internal app links, exposing its class and checking a context.
 */
package com.dorridex.sdek.core.model.app.navigation.rootactivity

import android.content.Context
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.RootActivityParams

interface RootActivityController {
    fun openAsNewTask(params: RootActivityParams)
    fun openInternalAppLink(context: Context, appLink: AppLink)
    fun rootActivityClass(): Class<*>
    fun contextIsRootActivity(context: Context): Boolean
}
