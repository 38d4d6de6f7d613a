/*
 * Defines two shared text styles for the find-order screen, built from the app typography.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.ui.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.core.ui.theme.apptheme.typography.appTypography

object FindOrderStyles {

    /**
     * Starts from subtitle1 with a 22 sp line height, then copies it with only the weight changed
     * to Medium.
     */
    val titleStyle: TextStyle = appTypography.subtitle1
        .lineHeight(22.sp)
        .copy(fontWeight = FontWeight.Medium)

    /**
     * Body2 with a 20 sp line height; its weight stays as body2 defines it.
     */
    val messageStyle: TextStyle = appTypography.body2
        .lineHeight(20.sp)

}
