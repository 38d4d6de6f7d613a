/*
 * Holds fixed colours for the detail screen. Each colour is built once by a lazy delegate, on
 * first read, and then returned from its getter.
 */
package com.dorridex.sdek.feature.shopping.screens.detail.ui.theme

import androidx.compose.ui.graphics.Color

object DetailStyle {
    /**
     * The getter reads the delegate on every call, so the Color is created on the first access and
     * the same value is returned after that.
     */
    val sizeButtonBackground: Color get() = sizeButtonBackgroundDelegate.value
    private val sizeButtonBackgroundDelegate = lazy {
        Color(0xFFEFEFF2)
    }

    val cartBottomSheetBackground: Color get() = cartBottomSheetBackgroundDelegate.value
    private val cartBottomSheetBackgroundDelegate = lazy {
        Color(0xFFC9CCD5)
    }

    /**
     * Цвет фона для сообщения в bottom sheet корзины
     */
    val cartBottomSheetMessageBackground: Color get() = cartBottomSheetMessageBackgroundDelegate.value
    private val cartBottomSheetMessageBackgroundDelegate = lazy {
        Color(0xFFEBEAF1)
    }

    private val lineThroughColorDelegate = lazy {
        Color(0xFF8E8E93)
    }
}
