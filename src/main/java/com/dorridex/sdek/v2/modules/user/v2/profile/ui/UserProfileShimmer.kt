package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.dorridex.sdek.core.ui.common.utils.setTestTag

/** The profile's placeholder while it loads, with the loyalty level widget. */
@Composable
internal fun UserProfileShimmer() {
    LazyColumn(modifier = Modifier.fillMaxSize().setTestTag("UserProfileShimmer"), content = UserProfileShimmerLazyColumn)
}

/** The profile's placeholder while it loads, in the layout without loyalty levels. */
@Composable
internal fun UserProfileShimmerLegacy() {
    LazyColumn(modifier = Modifier.fillMaxSize().setTestTag("UserProfileShimmer"), content = UserProfileShimmerLegacyLazyColumn)
}

/**
 * A row of placeholder shapes: [content] gets the modifier that paints a shape with the shimmer
 * (pulsing when [isAnimated]).
 */
@Composable
internal fun ShimmerRow(
    isAnimated: Boolean = true,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(Modifier) -> Unit,
) {
    val shape = Modifier.background(shimmerBrush(isAnimated))
    Row(modifier = modifier) { content(shape) }
}

/** The placeholder's paint: a grey whose strength pulses when [isAnimated]. */
@Composable
internal fun shimmerBrush(isAnimated: Boolean = true): Brush {
    if (!isAnimated) return SolidColor(SHIMMER_COLOR)
    val alpha = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "shimmerAlpha",
    )
    return SolidColor(SHIMMER_COLOR.copy(alpha = alpha.value))
}

private val SHIMMER_COLOR = Color(0xFFE0E0E0)
