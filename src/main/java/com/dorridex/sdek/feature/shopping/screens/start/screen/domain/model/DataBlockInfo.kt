package com.dorridex.sdek.feature.shopping.screens.start.screen.domain.model

import com.dorridex.sdek.core.model.domain.infotype.InfoStateType
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLayoutType

/**
 * Description of one start-screen block, as the start screen lists them.
 */
interface DataBlockInfo

/**
 * A block whose content lies in its info, with nothing to load.
 */
interface StaticDataBlockInfo : DataBlockInfo

/**
 * A block of plain text shown in the given style.
 */
data class LabelBlockInfo(
    val text: String,
    val style: InfoStateType
) : StaticDataBlockInfo

/**
 * A block whose content is loaded from [dataUrl]; a mandatory one stays shown after a load error.
 */
interface DynamicDataBlockInfo : DataBlockInfo {
    val isMandatory: Boolean
    val dataUrl: String
}

/**
 * A row of brands loaded from [dataUrl].
 */
data class BrandsBlockInfo(
    override val isMandatory: Boolean,
    override val dataUrl: String
) : DynamicDataBlockInfo

/**
 * A row of goods loaded from [dataUrl], titled [title]; "show all" opens [fullDataUrl].
 */
data class GoodsBlockInfo(
    override val isMandatory: Boolean,
    override val dataUrl: String,
    val title: String,
    val fullDataUrl: String,
    val contentStyle: GoodsLayoutType,
) : DynamicDataBlockInfo
