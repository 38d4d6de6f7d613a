/*
 * Lists origins, and each one carries a fixed string code. For example, MENU maps to "Menu".
 */
package com.dorridex.sdek.core.model.domain.cdekid

enum class CdekIDAboutOrigin(val code: String) {
    LKFIZ("Profile_LKFIZ"),
    SHIPPING_DETAILS("Shipping_Details"),
    SHIPPING_CREATE("Shipping_Create"),
    APP_LINK("Link"),
    MENU("Menu"),
    SHIPPING_PAYMENT("Shipping_Payment"),
}
