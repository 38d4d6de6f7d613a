/*
 * Builds the controller for a label block. The given LabelBlockInfo and the injected
 * LabelBlockViewDataFactory are passed into a StaticBlockController, with no repository or initial
 * data.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockControllerContract
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.staticblock.StaticBlockController
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.LabelBlockInfo

import javax.inject.Inject

class LabelBlockControllerFactory @Inject constructor(
    private val viewDataFactory: LabelBlockViewDataFactory
) {

    fun create(
        blockInfo: LabelBlockInfo
    ): BlockControllerContract<LabelBlockViewData> {
        return StaticBlockController(
            blockInfo,
            viewDataFactory
        )
    }
}
