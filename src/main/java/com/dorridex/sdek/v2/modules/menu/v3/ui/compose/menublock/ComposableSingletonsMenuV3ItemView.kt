/*
 * Keeps two composable lambdas as singleton values so each is built once and reused. The first
 * draws MenuItemViewWithCustomBadge with a null first argument and the text "code". The second
 * runs the first inside a CompositionLocalProvider.
 */
package com.dorridex.sdek.v2.modules.menu.v3.ui.compose.menublock

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

internal object `ComposableSingletons$MenuV3ItemViewKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        MenuItemViewWithCustomBadge(null, "code")
    }

    // Shows lambda-1 with medium content alpha
    internal val `lambda-2`: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium,
            content = `lambda-1`,
        )
    }
}
