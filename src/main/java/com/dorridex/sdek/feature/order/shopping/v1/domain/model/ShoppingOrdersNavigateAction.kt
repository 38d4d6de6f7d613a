package com.dorridex.sdek.feature.order.shopping.v1.domain.model

/**
 * Where the shop orders list sends the user.
 */
sealed interface ShoppingOrdersNavigateAction {
    data class OpenShoppingOrderDetail(
        val url: String,
        val orderNumber: String
    ) : ShoppingOrdersNavigateAction

    object Login : ShoppingOrdersNavigateAction
}
