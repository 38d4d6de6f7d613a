/*
 * Builds the PendingIntent that a push notification opens, as a back stack of activity intents
 * made with TaskStackBuilder. A root-activity app link gets a single RootActivity intent that
 * carries the link inside its params. Any other link puts a plain RootActivity intent at the
 * bottom, then an order detail screen for order-info links, then whatever intent AppLinksHandler
 * makes for the link. The notification id is also the request code, so each notification id maps
 * to its own PendingIntent.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.RootActivityParams
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityTarget
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint
import com.dorridex.sdek.features.api.applinks.handler.AppLinksHandler
import com.dorridex.sdek.features.api.applinks.model.CdekOrderInfoAppLink
import com.dorridex.sdek.ui.root.view.RootActivity

internal class PendingIntentsHelper(
    private val appNavigator: AppNavigator,
    private val appLinksHandler: AppLinksHandler,
) {
    fun createPendingIntent(
        context: Context,
        notificationId: Int,
        appLink: AppLink,
    ): PendingIntent? {
        return TaskStackBuilder.create(context).run {
            // Root-activity links return early, so the order detail and handler intents are never
            // added for them.
            if (appLink.isRootActivityAppLink) {
                // for RootActivityAppLink's create only RootActivity with specific intent
                addNextIntent(createRootActivityIntent(context, appLink))
                // FLAG_IMMUTABLE keeps the receiving app from altering the intents; notificationId
                // is the request code.
                return getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE)
            } else {
                // RootActivity sits at the bottom of the stack, so pressing back from the screens
                // above it lands in the app.
                addNextIntent(Intent(context, RootActivity::class.java))
            }
            // An order-info link puts the order detail screen above RootActivity; the handler's
            // intent, if any, is then stacked on top of it.
            if (appLink is CdekOrderInfoAppLink) {
                addNextIntent(createShowOrderDetailIntent(context, appLink))
            }
            // A null from the handler adds nothing, so the stack ends with the intents already
            // added.
            appLinksHandler.createIntent(context, appLink)?.let { appLinkIntent ->
                addNextIntent(appLinkIntent)
            }
            // getPendingIntent can return null, which is why the method's result is nullable.
            getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE)
        }
    }

    /**
     * The link travels wrapped in RootActivityAppLinkTarget under the "params" extra instead of as
     * a separate screen intent.
     */
    private fun createRootActivityIntent(context: Context, appLink: AppLink): Intent = Intent(
        context,
        RootActivity::class.java,
    ).putExtra(
        "params",
        RootActivityParams(
            target = RootActivityTarget.RootActivityAppLinkTarget(appLink),
        ),
    )

    private fun createShowOrderDetailIntent(
        context: Context,
        navAction: CdekOrderInfoAppLink
    ): Intent {
        // Only the order number is taken from the link, and the Push entry point marks the screen
        // as opened from a notification.
        return appNavigator.createIntent(context = context) {
            CdekOrderDetailNavDestination(
                CdekOrderDetailParams(
                    orderNumber = navAction.params.orderNumber,
                    entryPoint = OrderDetailEntryPoint.Push,
                )
            )
        }
    }
}
