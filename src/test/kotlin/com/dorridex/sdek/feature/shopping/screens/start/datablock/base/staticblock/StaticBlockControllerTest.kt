/*
 * Builds a StaticBlockController for a label block and compares the state it is seeded with to the
 * state that load returns. Both are read with blockingFirst, so the test needs no scheduler and no
 * waiting.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.staticblock

import com.dorridex.sdek.core.model.domain.infotype.InfoStateType
import com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain.LabelBlockViewData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain.LabelBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.LabelBlockInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A static block is visible at once, never loading, and loading gives back the seeded state. */
class StaticBlockControllerTest {
    @Test
    fun loadReturnsTheSeededVisibleState() {
        val controller = StaticBlockController(
            LabelBlockInfo(text = "Hi", style = InfoStateType.INFO),
            LabelBlockViewDataFactory()
        )
        // The view-state observable already holds the seeded state before any load.
        val seeded = controller.observables.getViewStateObservable().blockingFirst()
        // Pull-to-refresh is asked for here, yet the assertions below show that the returned state
        // does not request it.
        val loaded = controller.input.load(isPullToRefreshVisible = true).blockingFirst()
        assertEquals(seeded, loaded)
        assertTrue(loaded.isVisible)
        assertFalse(loaded.isLoading || loaded.isPullToRefreshRequested)
        // The data is built by the factory from the block info's text and style.
        assertEquals(LabelBlockViewData("Hi", InfoStateType.INFO), loaded.data)
    }
}
