package com.dorridex.sdek.core.ui.components.atomic.balloon

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a popup centred across the window, just below its anchor when [alignBottom] is set and
 * just above it otherwise, kept inside the window vertically.
 */
class WindowCenterOffsetPositionProvider(private val alignBottom: Boolean) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val x = (windowSize.width - popupContentSize.width) / 2
        val y = if (alignBottom) anchorBounds.bottom else anchorBounds.top - popupContentSize.height
        return IntOffset(x, y.coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height)))
    }
}
