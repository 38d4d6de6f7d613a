/*
 * Draws a goods label as small white text on a rounded background whose colour depends on the
 * label type.
 */
package com.dorridex.sdek.feature.shopping.common.elements.goods.ui.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLabelType

/** A goods label: white [text] on the colour of its [type]. */
@Composable
fun GoodsLabel(
    text: String,
    type: GoodsLabelType,
    modifier: Modifier = Modifier,
) {
    // The when is exhaustive over GoodsLabelType, so every type has a colour, and any new type
    // must be added here.
    val background = when (type) {
        GoodsLabelType.DEFAULT -> Color(0xFF1AB248)
        GoodsLabelType.SALE -> Color(0xFFE40029)
    }
    // The background is applied before the padding, so the colour fills the padded area around the
    // text.
    Text(
        text = text,
        color = Color.White,
        fontSize = 12.sp,
        modifier = modifier
            .background(background, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
