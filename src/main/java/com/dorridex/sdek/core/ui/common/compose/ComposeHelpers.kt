package com.dorridex.sdek.core.ui.common.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.ImageLoader

/**
 * Carries the app's shared image loader into composables, so images reuse one cache.
 */
class ImageLoaderHolder(val imageLoader: ImageLoader)

/** An empty vertical gap of [size]. */
@Composable
fun SpacerHeight(size: Dp) {
    Spacer(modifier = Modifier.height(size))
}

/** An empty horizontal gap of [size]. */
@Composable
fun SpacerWidth(size: Dp) {
    Spacer(modifier = Modifier.width(size))
}

/**
 * Calls [onResume] each time the current lifecycle owner is resumed, for as long as this is in
 * the composition; the latest lambda is always the one called.
 */
@Composable
fun LifecycleEventEffect(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnResume by rememberUpdatedState(onResume)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
