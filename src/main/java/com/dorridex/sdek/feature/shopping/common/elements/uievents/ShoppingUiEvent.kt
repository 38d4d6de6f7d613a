/*
 * Events a shopping screen sends to its handler; each case carries only the data its action needs.
 */
package com.dorridex.sdek.feature.shopping.common.elements.uievents

import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandViewDataItem

interface ShoppingUiEvent {
    /**
     * Defaults to false, so a plain reload is not treated as pull-to-refresh.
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

    /** A brand of the start screen's brands block was tapped. */
    data class OnBrandClick(val brand: BrandViewDataItem) : ShoppingUiEvent
}
