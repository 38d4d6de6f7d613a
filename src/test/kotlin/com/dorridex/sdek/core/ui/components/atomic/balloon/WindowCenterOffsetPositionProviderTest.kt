/*
 * Checks where the balloon popup is placed. It is centred horizontally in the window, goes under
 * or over the anchor depending on alignBottom, and is clamped so that it stays inside the 1000 by
 * 2000 window.
 */
package com.dorridex.sdek.core.ui.components.atomic.balloon

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class WindowCenterOffsetPositionProviderTest {

    private val window = IntSize(1000, 2000)
    private val popup = IntSize(400, 100)

    /**
     * Only the anchor and alignment vary; the window, the left-to-right direction and the 400 by
     * 100 popup stay fixed.
     */
    private fun position(alignBottom: Boolean, anchor: IntRect) =
        WindowCenterOffsetPositionProvider(alignBottom)
            .calculatePosition(anchor, window, LayoutDirection.Ltr, popup)

    @Test
    fun `bottom alignment puts the popup under the anchor, centred in the window`() {
        // x is (1000 - 400) / 2 = 300, whatever the anchor's x; y is the anchor's bottom, 600.
        assertEquals(IntOffset(300, 600), position(true, IntRect(10, 500, 60, 600)))
    }

    @Test
    fun `top alignment puts the popup above the anchor`() {
        // y is the anchor's top less the popup's height: 500 - 100 = 400.
        assertEquals(IntOffset(300, 400), position(false, IntRect(10, 500, 60, 600)))
    }

    @Test
    fun `a popup that would leave the window is kept inside`() {
        // Above an anchor whose top is 20, y would be -80, so it is clamped to 0. Under one whose
        // bottom is 1990, the popup would end at 2090, so y becomes 2000 - 100 = 1900.
        assertEquals(IntOffset(300, 0), position(false, IntRect(10, 20, 60, 80)))
        assertEquals(IntOffset(300, 1900), position(true, IntRect(10, 1950, 60, 1990)))
    }
}
