package com.dorridex.sdek.feature.shopping.common.elements.topbar

import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingIconUiAction

/**
 * With the default empty actionItems, no action buttons are shown.
 */
internal data class TopBarParams(
    /**
     * Allows to display custom back button in top bar
     */
    val isBackButtonVisible: Boolean,

    /**
     * Action buttons shown in top bar
     */
    val actionItems: List<ShoppingIconUiAction> = emptyList(),
)
