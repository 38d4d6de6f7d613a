package com.dorridex.sdek.feature.shopping.common.elements.uievents

internal sealed interface ShoppingUiEvent {
    /**
     * isPullToRefreshRequested defaults to false, so a bare Reload() means a reload without
     * pull-to-refresh.
     */
    data class Reload(
        val isPullToRefreshRequested: Boolean = false
    ) : ShoppingUiEvent

    object Share : ShoppingUiEvent

    data class OpenImage(
        val images: List<String>,
        val currentPage: Int
    ) : ShoppingUiEvent

    object Login  : ShoppingUiEvent
}
