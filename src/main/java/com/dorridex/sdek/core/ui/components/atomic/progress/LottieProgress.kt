package com.dorridex.sdek.core.ui.components.atomic.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Endless circular progress of the first UI kit; it draws the same animation as the theme 3 one.
 */
@Composable
fun LottieProgress(modifier: Modifier = Modifier) {
    com.dorridex.sdek.core.ui.components3.atomic.progress.LottieProgress(modifier = modifier)
}
