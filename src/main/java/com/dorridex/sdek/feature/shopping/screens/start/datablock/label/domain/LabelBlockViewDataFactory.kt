/*
 * Maps a LabelBlockInfo directly to LabelBlockViewData with no other inputs. The info's text
 * becomes the label text, and its style becomes the infoStateType.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain

import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.staticblock.StaticBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model.LabelBlockInfo

import javax.inject.Inject

class LabelBlockViewDataFactory @Inject constructor(

) : StaticBlockViewDataFactory<LabelBlockInfo, LabelBlockViewData> {

    override fun create(blockInfo: LabelBlockInfo): LabelBlockViewData {
        return LabelBlockViewData(
            text = blockInfo.text,
            infoStateType = blockInfo.style
        )
    }

}
