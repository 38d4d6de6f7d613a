/*
 * Draws five star-shaped rating cells whose fill follows a fractional rating. A pentagram path in
 * 0–100 units is scaled to each cell and used as a clip shape. RatingBar works out each star's
 * fill fraction and passes it to RatingStar, which paints a grey square, then a coloured strip
 * over that fraction of the width. Tapping star n calls onClick(n); the rating itself is not
 * changed here.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import kotlin.math.cos
import kotlin.math.sin

// Builds a five-pointed star path inside a square of the given side length
@Suppress("MagicNumber")
private val starPath: (Float) -> Path = { size ->
    Path().apply {
        // Radius in percent units, so the star spans 70% of the side around the centre (50, 50).
        val  r = 70f / 2f

         val pi2 = Math.PI * 2

        fun Path.line(x: Float, y: Float) {
            lineTo(size * x / 100f, size * y / 100f)
        }

        // Angle 0 maps to (50, 85) in percent units, below the centre, since y grows downward.
        fun xv(angle: Double) = (-cos(-Math.PI / 2 + angle) * r + 50).toFloat()

        fun yv(angle: Double) = (-sin(-Math.PI / 2 + angle) * r + 50).toFloat()

        // On a side of 200 the start vertex (50, 85) lands at (100, 170).
        moveTo(size * xv(0.0) / 100f, size * yv(0.0) / 100f)
        // Steps of 2π·2/5 skip every other pentagon vertex, so the five edges cross into a
        // pentagram.
        line(xv(pi2 * 2 / 5), yv(pi2 * 2 / 5))
        line(xv(pi2 * 4 / 5), yv(pi2 * 4 / 5))
        line(xv(pi2 * 6 / 5), yv(pi2 * 6 / 5))
        line(xv(pi2 * 8 / 5), yv(pi2 * 8 / 5))
        close()
    }
}

/**
 * minDimension keeps the star square even when the bounds are not.
 */
private val starShape = GenericShape { size, _ ->
    addPath(starPath(size.minDimension))
}

@Composable
fun RatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.cdekColors.primary,
    onClick: (Float) -> Unit = {}
) {
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (it in 1..5) {
            // For rating 3.5, stars 1–3 get 1, star 4 gets 0.5 (4 % 3.5 < 1), and star 5 gets 0 (5
            // % 3.5 = 1.5).
            val localRate = when {
                rating > it -> 1f
                it % rating < 1f -> rating - (it - 1f)
                else -> 0f
            }
            RatingStar(
                localRate,
                ratingColor = color,
                description = stringResource(R.string.rating_star, it)
            ) { onClick(it.toFloat()) }
        }
    }
}

@Composable
private fun RatingStar(
    rating: Float,
    ratingColor: Color = AppTheme.cdekColors.primary,
    backgroundColor: Color = EvaluationColors.ColorGrayRating,
    description: String,
    onClick: () -> Unit = {}
) {
    // Each cell is a square as tall as the row, clipped so the rectangles drawn below show only
    // inside the star.
    val modifier = Modifier
        .semantics { contentDescription = description }
        .fillMaxHeight()
        .aspectRatio(1f)
        .clip(starShape)

    BoxWithConstraints(
        modifier = modifier.clickable { onClick() }
    ) {
        val localModifier = Modifier
            .size(maxHeight)
        // Keyed on the three inputs, so the draw lambda is rebuilt only when one changes.
        val onDraw = remember<DrawScope.() -> Unit>(backgroundColor, rating, ratingColor) {
            {
                drawRect(color = backgroundColor)
                // The fill grows from the left edge: rating 0.5 on a 48 px cell colours the left
                // 24 px.
                drawRect(color = ratingColor, size = Size(size.width * rating, size.height))
            }
        }
        Canvas(modifier = localModifier, onDraw = onDraw)
    }
}
