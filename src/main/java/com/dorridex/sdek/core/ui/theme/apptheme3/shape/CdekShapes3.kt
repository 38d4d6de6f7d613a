package com.dorridex.sdek.core.ui.theme.apptheme3.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekShapes3KeyTokens

/**
 * Rounded-corner shapes of theme 3, from small to large radius.
 */
class CdekShapes3(
    val xs: Shape = RoundedCornerShape(4.dp),
    val md: Shape = RoundedCornerShape(12.dp),
    val lg: Shape = RoundedCornerShape(16.dp),
)

/** The shapes provided by AppTheme3. */
val LocalCdekShapes3 = staticCompositionLocalOf { CdekShapes3() }

/** The shape of this role in the current theme 3 shapes. */
@Composable
@ReadOnlyComposable
fun CdekShapes3KeyTokens.toShape(): Shape = with(AppTheme3.shapes) {
    when (this@toShape) {
        CdekShapes3KeyTokens.MD -> md
        CdekShapes3KeyTokens.LG -> lg
    }
}
