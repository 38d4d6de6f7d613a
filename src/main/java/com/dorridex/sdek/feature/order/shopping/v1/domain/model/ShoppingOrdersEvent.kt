package com.dorridex.sdek.feature.order.shopping.v1.domain.model

/**
 * What the user does on the shop orders list.
 */
sealed interface ShoppingOrdersEvent {
    object Reload : ShoppingOrdersEvent

    data class OpenShoppingOrderDetail(
        val url: String,
        val orderNumber: String
    ) : ShoppingOrdersEvent

    object Login : ShoppingOrdersEvent
}
