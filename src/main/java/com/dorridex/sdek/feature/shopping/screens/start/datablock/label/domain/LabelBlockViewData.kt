/*
 * Display data for a label block: the text to show and the InfoStateType that styles it.
 */
package com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain

import com.dorridex.sdek.core.model.domain.infotype.InfoStateType
import com.dorridex.sdek.feature.shopping.screens.start.datablock.base.BlockViewData

data class LabelBlockViewData(
    val text: String,
    val infoStateType: InfoStateType
) : BlockViewData
