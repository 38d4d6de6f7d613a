/*
 * Gives each menu entry a fixed identifier as a singleton object that carries no data of its own.
 */
package com.dorridex.sdek.v2.modules.menu.v3.ui.compose.menublock

/**
 * The class is sealed and every subtype here is an object, so a when over these codes can list
 * them all without an else branch. Adding an object then makes such exhaustive when expressions
 * fail to compile until the new case is handled.
 */
sealed class MenuV3ItemCode {
    /**
     * Each data object's toString is its bare name, such as ShowProfile.
     */
    data object ShowProfile : MenuV3ItemCode()
    data object Contacts : MenuV3ItemCode()
    data object CashVouchers : MenuV3ItemCode()

    data object ShadowsConfigActivity : MenuV3ItemCode()

    data object CallCourier : MenuV3ItemCode()
    data object TestSettings : MenuV3ItemCode()
    data object WebViewAppLinks : MenuV3ItemCode()
    data object AppiumTestMenuItem : MenuV3ItemCode()
    data object CompomnentsCatalog : MenuV3ItemCode()
    data object LogIn : MenuV3ItemCode()
    data object Location : MenuV3ItemCode()
    data object NotificationList : MenuV3ItemCode()

    data object PayOnline : MenuV3ItemCode()
    data object TestMenuItem : MenuV3ItemCode()
    data object GetCdekID : MenuV3ItemCode()
    data object StartOnboarding : MenuV3ItemCode()
    data object ShowLoyaltyProgram : MenuV3ItemCode()
    data object AboutApp : MenuV3ItemCode()
}
