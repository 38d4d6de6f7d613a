package com.dorridex.sdek.core.model.app.navigation.rootactivity

/**
 * The five tabs of the root activity's bottom navigation.
 */
enum class RootActivityTab {
    TRACK_ORDER,
    MAP,
    ORDERS,
    SHOPPING,
    MENU
}
