/*
 * Builds a DynamicBlockController over a brands repository that always fails, and collects every
 * state a single load emits. The helper runs this for both a mandatory and an optional block, so
 * the test can compare how visible each one stays after the error.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.base.dynamicblock

import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.datafactory.BrandsBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.model.BrandsBlockData
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.repository.BrandsBlockRepository
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.BrandsBlockInfo
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** A failed load hides an optional block but keeps a mandatory one visible with the error. */
class DynamicBlockControllerTest {
    private val failing = object : BrandsBlockRepository {
        // Fails for any url, so the initial empty data is never replaced.
        override fun loadData(url: String): Single<BrandsBlockData> = Single.error(Exception("x"))
    }

    private fun visibilityAfterError(isMandatory: Boolean): Boolean {
        val controller = DynamicBlockController(
            blockInfo = BrandsBlockInfo(isMandatory = isMandatory, dataUrl = "u"),
            initialData = BrandsBlockData(items = emptyList()),
            dataSource = failing,
            viewDataFactory = BrandsBlockViewDataFactory()
        )
        // toList waits for the load to complete and gathers every state. blockingGet blocks the
        // test thread until then.
        val states = controller.input.load(isPullToRefreshVisible = false).toList().blockingGet()
        // Exactly two states are expected: one while loading and a final one after the error.
        assertEquals(listOf(true, false), states.map { it.isLoading })
        return states.last().isVisible
    }

    @Test
    fun errorHidesOnlyOptionalBlocks() {
        assertEquals(false, visibilityAfterError(isMandatory = false))
        assertEquals(true, visibilityAfterError(isMandatory = true))
    }
}
