/*
 * Wraps a Lottie view for Compose through AndroidView; the factory runs when the view is created,
 * so the animation is loaded, looped and started there, and recompositions only reapply the
 * modifier.
 */
package com.dorridex.sdek.core.ui.components3.atomic.progress

import android.animation.ValueAnimator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.dorridex.sdek.core.ui.components3.R

/**
 * Endless circular progress drawn by the kit's Lottie animation, sized by [modifier].
 */
@Composable
fun LottieProgress(modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            LottieAnimationView(context).apply {
                setAnimation(R.raw.lottie_circle)
                repeatCount = ValueAnimator.INFINITE
                // Playback starts at creation, and nothing here stops it, so the circle keeps
                // looping while the view exists.
                playAnimation()
            }
        },
        modifier = modifier,
    )
}
