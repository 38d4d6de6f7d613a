package com.dorridex.sdek.core.model.app.navigation.rootactivity

import android.os.Parcelable
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.TrackingAppLink
import kotlinx.parcelize.Parcelize

/**
 * Represents the target destination after RootActivity's creation.
 * It might be one of root navigation graph destinations or an outer screen, represented by AppLink
 */
sealed class RootActivityTarget(
    val tab: RootActivityTab,
    val targetAppLink: AppLink? = null
) : Parcelable {

    /**
     * Map Tab
     */
    @Parcelize
    data object Map : RootActivityTarget(RootActivityTab.MAP)

    /**
     * Orders Tab
     */
    @Parcelize
    data object Orders : RootActivityTarget(RootActivityTab.ORDERS)

    @Parcelize
    data object Menu : RootActivityTarget(RootActivityTab.MENU)

    /**
     * Order tracking screen
     */
    @Parcelize
    data class TrackOrder(
        val showShopping: Boolean = false
    ) : RootActivityTarget(
        tab = RootActivityTab.TRACK_ORDER,
        targetAppLink = TrackingAppLink(null)
    )

    /**
     * Shopping catalogue with exact [ShoppingAppLink] provided
     */
    @Parcelize
    data class Shopping(
        private val applink: ShoppingAppLink?
    ) : RootActivityTarget(
        tab = RootActivityTab.SHOPPING,
        targetAppLink = applink
    )

    /**
     * Navigate to the screen given by an [AppLink]
     */
    @Parcelize
    data class RootActivityAppLinkTarget(
        private val applink: AppLink
    ) : RootActivityTarget(
        tab = RootActivityTab.TRACK_ORDER,
        targetAppLink = applink
    )
}
