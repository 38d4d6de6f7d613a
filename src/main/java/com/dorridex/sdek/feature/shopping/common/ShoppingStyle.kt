/*
 * Holds shared sizes, colors and a text style for shopping screens, with top-bar values nested in
 * their own object so callers reach them as ShoppingStyle.TopBar.
 */
package com.dorridex.sdek.feature.shopping.common

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.core.ui.theme.apptheme.color.CdekColorsPalette
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorLightGreyED

object ShoppingStyle {

    val defaultCornerRadius = 16.dp
    val redTextColor = CdekColorsPalette.red_E40029_ErrorLight
    val delimiterColor = colorLightGreyED
    val disabledColor = Color(0x4D000000)
    val baloonBackground = Color(0xFF283F35)
    val snackBarBackground = Color(0xFF000000)

    object TopBar {
        val cornersRadius = 8.dp
        val panelHeight = 60.dp
        val searchEditTextPanelHeight = 38.dp

        val borderColor = Color(0x0D002134)
        val backgroundColor = Color(0x0D335568)

        // This is a getter, not a stored value, because MaterialTheme.typography can only be read
        // inside a composable; each read returns body1 passed through the lineHeight helper with
        // 24.sp.
        val textStyle: TextStyle
            @Composable
            get() = MaterialTheme.typography.body1.lineHeight(24.sp)
    }
}
