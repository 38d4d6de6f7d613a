package com.dorridex.sdek.feature.shopping.common.elements.uievents

import androidx.annotation.DrawableRes

/**
 * A top-bar icon button: the icon drawn and the ui event its click sends.
 */
internal data class ShoppingIconUiAction(
    @DrawableRes val iconRes: Int,
    val uiEvent: ShoppingUiEvent
)
