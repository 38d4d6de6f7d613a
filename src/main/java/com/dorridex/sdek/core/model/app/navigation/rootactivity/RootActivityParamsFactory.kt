/*
 * Builds RootActivityParams, each wrapping a RootActivityTarget that picks the root tab to show.
 * Every builder returns a fresh params object.
 */
package com.dorridex.sdek.core.model.app.navigation.rootactivity

import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.RootActivityParams

object RootActivityParamsFactory {
    fun track(
        showShopping: Boolean = false
    ) = RootActivityParams(
        target = RootActivityTarget.TrackOrder(
            showShopping = showShopping
        )
    )

    fun map() =
        RootActivityParams(
            target = RootActivityTarget.Map
        )

    fun orders() = RootActivityParams(
        target = RootActivityTarget.Orders
    )

    fun shopping(
        appLink: ShoppingAppLink?
    ) = RootActivityParams(
        target = RootActivityTarget.Shopping(applink = appLink)
    )

    fun menu() =
        RootActivityParams(
            target = RootActivityTarget.Menu
        )

    /**
     * The when must cover every RootActivityTab, so adding a tab breaks compilation until it is
     * mapped here. The SHOPPING tab gets ShoppingAppLink.MainPage rather than null, and
     * TRACK_ORDER uses track() with showShopping left false.
     */
    fun createForTab(tab: RootActivityTab): RootActivityParams = when (tab) {
        RootActivityTab.TRACK_ORDER -> track()
        RootActivityTab.MAP -> map()
        RootActivityTab.ORDERS -> orders()
        RootActivityTab.SHOPPING -> shopping(appLink = ShoppingAppLink.MainPage)
        RootActivityTab.MENU -> menu()
    }
}
