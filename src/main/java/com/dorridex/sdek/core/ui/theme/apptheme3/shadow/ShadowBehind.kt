package com.dorridex.sdek.core.ui.theme.apptheme3.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * Draws a soft shadow behind the element, like a design-tool drop shadow: a rounded rectangle of
 * [color] grown by [spread], moved by [offsetX]/[offsetY] and blurred by [blurRadius].
 */
fun Modifier.shadowBehind(
    color: Color,
    borderRadius: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
    spread: Dp,
): Modifier = drawBehind {
    val spreadPx = spread.toPx()
    val paint = Paint()
    paint.asFrameworkPaint().apply {
        this.color = color.toArgb()
        if (blurRadius.toPx() > 0f) {
            maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
    }
    drawIntoCanvas { canvas ->
        canvas.drawRoundRect(
            left = offsetX.toPx() - spreadPx,
            top = offsetY.toPx() - spreadPx,
            right = size.width + offsetX.toPx() + spreadPx,
            bottom = size.height + offsetY.toPx() + spreadPx,
            radiusX = borderRadius.toPx(),
            radiusY = borderRadius.toPx(),
            paint = paint,
        )
    }
}
