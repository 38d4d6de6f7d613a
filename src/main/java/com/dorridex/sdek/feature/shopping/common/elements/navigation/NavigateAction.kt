/*
 * Closed set of navigation actions: image gallery at a page with error callback, checkout, or
 * login.
 */
package com.dorridex.sdek.feature.shopping.common.elements.navigation

sealed interface NavigateAction {
    data class OpenImage(
        val images: List<String>,
        val currentPage: Int,
        val onActionError: () -> Unit,
    ) : NavigateAction

    object OpenCheckout : NavigateAction

    object Login : NavigateAction
}
