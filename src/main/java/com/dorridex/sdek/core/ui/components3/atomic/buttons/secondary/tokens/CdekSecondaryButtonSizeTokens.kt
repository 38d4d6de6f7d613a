/*
 * Maps a ButtonSize to a shared prebuilt token instance that carries only the container height:
 * Medium gives 44.dp, Large gives 56.dp.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.secondary.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.model.components.buttons.ButtonSize

internal class CdekSecondaryButtonSizeTokens(
    val containerHeight: Dp
) {
    companion object {

        /**
         * The when has no else branch, so a new ButtonSize constant will not compile here until it
         * is given a token.
         */
        fun getSizeTokens(size: ButtonSize): CdekSecondaryButtonSizeTokens = when (size) {
            ButtonSize.Medium -> Medium
            ButtonSize.Large -> Large
        }
    }
}

private val Medium = CdekSecondaryButtonSizeTokens(
    containerHeight = 44.dp
)

private val Large = CdekSecondaryButtonSizeTokens(
    containerHeight = 56.dp
)
