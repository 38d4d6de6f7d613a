/*
 * Maps a ButtonSize to the text button's container height. Medium gives 44.dp and Large gives
 * 56.dp, each from one private instance.
 */
package com.dorridex.sdek.core.ui.components3.atomic.buttons.text.tokens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.model.components.buttons.ButtonSize

@StabilityInferred(parameters = 1)
internal class CdekTextButtonSizeTokens(
    val containerHeight: Dp,
) {
    companion object {

        /**
         * This when is an expression, so a new ButtonSize value will not compile until it gets a
         * branch here.
         */
        fun getSizeTokens(size: ButtonSize) = when (size) {
            ButtonSize.Medium -> Medium
            ButtonSize.Large -> Large
        }
    }
}

private val Medium = CdekTextButtonSizeTokens(
    containerHeight = 44.dp
)

private val Large = CdekTextButtonSizeTokens(
    containerHeight = 56.dp
)
