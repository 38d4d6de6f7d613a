package com.dorridex.sdek.core.model.app.navigation.rootactivity

/**
 * What the root activity offers the screens inside it: switching tabs and hiding the bottom menu.
 */
interface RootActivityApi {
    fun openTab(tab: RootActivityTab)

    fun setBottomMenuVisibility(visibility: Boolean)
}
