package com.dorridex.sdek.core.ui.components.atomic.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A 48dp progress centred in an area the size of [modifier], for whole-screen loading.
 */
@Composable
fun LottieProgressFullSizeView(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LottieProgress(modifier = Modifier.size(48.dp))
    }
}
